package app.di;

import android.content.Context;

import com.briravik.flashcardpro.AndroidApplication;
import com.briravik.flashcardpro.features.MainActivity;

import app.cardeditor.CardsPresenter;
import app.cardeditor.HomeFragment;
import app.cardeditor.SetFragment;

import app.features.quiz.StatsFragment;

import app.flashcards.transfer.ContextHolder;
import app.flashcards.transfer.ExportRepoHolder;
import app.flashcards.transfer.ImportRepoHolder;
import app.flashcards.transfer.LoadRepoHolder;

import app.labels.LabelsPresenter;

import app.domain.DeleteLabel;
import app.domain.labels.GetLabels;
import app.domain.labels.SaveLabel;

import app.preferences.Preferences;

import app.setdetail.SetDetailPresenter;

import app.setlist.DeckFragment;

import app.settings.SettingsPresenter;

import app.settings.SettingsFragment;

import app.sets.tasks.FetchSetsContext;
import app.sets.tasks.LoadAllSetsContext;
import app.sets.tasks.LoadLabelsContext;
import app.sets.tasks.ReorderSetsContext;
import app.sets.tasks.ResetSetsContext;
import app.sets.tasks.SearchSetsContext;
import app.sets.tasks.SetUpdateContext;

import app.storage.CardSet;
import app.storage.CardSetFactory;
import app.storage.DependencyFactory;
import app.storage.StudyRepository;
import app.storage.StudyRepositoryFactory;

import dagger.internal.DoubleCheck;

import domain.DeleteCards;

import io.objectbox.BoxStore;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class AppInjectorImpl implements AppInjector {

  public Provider<Context> contextProvider;
  public Provider<Preferences> preferencesProvider;
  public Provider<StudyRepository> repositoryProvider;
  public Provider<CardSet> dataSourceProvider;

  /**
   * Each provider is created after the ones it takes. The context comes before Preferences, and
   * the store comes before the repository factory.
   */
  private AppInjectorImpl(AppModule appModule) {

    // DoubleCheck caches the first result. The application context, Preferences, BoxStore,
    // data service, repository and CardSet are each created once per injector.
    contextProvider = DoubleCheck.provider(new ObjectBoxProvider(appModule, 0));

    Provider preferencesFactory =
        new DependencyFactory(contextProvider, 1);
    this.preferencesProvider = DoubleCheck.provider(preferencesFactory);

    Provider<BoxStore> storeProvider = DoubleCheck.provider(new ObjectBoxProvider(appModule, 1));

    Provider dataServiceProvider =
        DoubleCheck.provider(new DependencyFactory(storeProvider, 0));

    // This factory is not wrapped. It is reached only through repositoryProvider, which caches the
    // single repository.
    StudyRepositoryFactory repositoryFactory =
        new StudyRepositoryFactory(dataServiceProvider, preferencesProvider);

    Provider sourceProvider =
        new SourceProvider(appModule, repositoryFactory);

    this.repositoryProvider = DoubleCheck.provider(sourceProvider);

    Provider cardSetFactory = CardSetFactory.instance;
    this.dataSourceProvider = DoubleCheck.provider(cardSetFactory);
  }

  /**
   * Nothing is injected into the application.
   */
  @Override
  public void injectApplication(AndroidApplication into) {}

  @Override
  public void injectMainActivity(MainActivity into) {
    MainActivity mainActivity = into;
    mainActivity.settings = preferencesProvider.get();
    // The second SwitchingProvider argument names the injection point it is made for; every
    // SwitchingProvider offers the same use cases over the one repository.
    mainActivity.initOrders = new SwitchingProvider(repositoryProvider.get(),0);
  }

  @Override
  public void injectSettingsFragment(SettingsFragment into) {
    // The settings screen builds its own presenter; nothing is injected into it.
  }

  @Override
  public void injectDeckFragment(DeckFragment into) {
    // Each call builds new task objects, but they all wrap the one cached repository instance.
    DeckFragment deckFragment = into;
    deckFragment.loadLabelsContext = new LoadLabelsContext(repositoryProvider.get());
    deckFragment.reorderSetsContext = new ReorderSetsContext(repositoryProvider.get());
    deckFragment.loadAllSetsContext = new LoadAllSetsContext(repositoryProvider.get());
    deckFragment.fetchSetsContext = new FetchSetsContext(repositoryProvider.get());
    deckFragment.searchSetsContext = new SearchSetsContext(repositoryProvider.get());
    deckFragment.putBackSet = new SetUpdateContext(repositoryProvider.get());
    deckFragment.setsProvider = new SwitchingProvider(repositoryProvider.get(),6);
    deckFragment.emptyTrash = new ResetSetsContext(repositoryProvider.get());
    deckFragment.settings = preferencesProvider.get();
  }

  @Override
  public void injectEditorFragment(SettingsPresenter into) {
    Preferences preferences = preferencesProvider.get();
  }

  @Override
  public void injectLabelFragment(LabelsPresenter into) {
    LabelsPresenter labelsPresenter = into;
    labelsPresenter.getLabels = new GetLabels(repositoryProvider.get());
    labelsPresenter.saveLabel = new SaveLabel(repositoryProvider.get());
    labelsPresenter.deleteLabel = new DeleteLabel(repositoryProvider.get());
  }

  @Override
  public void injectSetFragment(SetFragment into) {
    SetFragment setFragment = into;
    setFragment.optionsProvider = new SwitchingProvider(repositoryProvider.get(),3);
    setFragment.sortProvider = new SwitchingProvider(repositoryProvider.get(),4);
    setFragment.loadRepoHolder = new LoadRepoHolder(repositoryProvider.get());
    setFragment.deleteCards = new DeleteCards(repositoryProvider.get());
    setFragment.renameProvider = new SwitchingProvider(repositoryProvider.get(),2);
    setFragment.exportRepoHolder = new ExportRepoHolder(repositoryProvider.get());
    setFragment.importRepoHolder = new ImportRepoHolder(repositoryProvider.get());
    // Every SetFragment receives the same cached CardSet.
    setFragment.cardSet = dataSourceProvider.get();
    setFragment.preferences = preferencesProvider.get();
  }

  @Override
  public void injectHomeFragment(HomeFragment into) {
    HomeFragment homeFragment = into;
    homeFragment.contextHolder = new ContextHolder(contextProvider.get());
  }

  @Override
  public void injectStatsFragment(StatsFragment into) {
    StatsFragment statsFragment = into;
    statsFragment.getCards = new SwitchingProvider(repositoryProvider.get(),7);
    statsFragment.saveCard = new SwitchingProvider(repositoryProvider.get(),7);
    statsFragment.getSet = new SwitchingProvider(repositoryProvider.get(),8);
    statsFragment.saveSet = new SwitchingProvider(repositoryProvider.get(),8);
    statsFragment.saveStats = new SwitchingProvider(repositoryProvider.get(),10);
    statsFragment.chartProvider = new SwitchingProvider(repositoryProvider.get(),9);
    statsFragment.settings = preferencesProvider.get();
  }

  @Override
  public void injectSearchFragment(CardsPresenter into) {
    CardsPresenter cardsPresenter = into;
    cardsPresenter.repository = new ContextHolder(contextProvider.get());
  }

  @Override
  public void injectSyncFragment(SetDetailPresenter into) {
    SetDetailPresenter setDetailPresenter = into;
    setDetailPresenter.android = new SwitchingProvider(repositoryProvider.get(),12);
    setDetailPresenter.cardStore = new SwitchingProvider(repositoryProvider.get(),12);
    Intrinsics.checkNotNullParameter(repositoryProvider.get(),"repository");
    setDetailPresenter.settings = preferencesProvider.get();
  }

  /**
   * Call setModule, then build.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public AppModule module;

    private Builder() {}

    public Builder setModule(AppModule module) {
      this.module = module;
      return this;
    }

    /**
     * Fails immediately when setModule was never called or was given null, since every provider
     * needs the module.
     */
    public AppInjector build() {
      if (module == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new AppInjectorImpl(module);
    }
  }
}
