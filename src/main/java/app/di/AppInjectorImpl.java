/*
 * Builds the app's dependency graph once, in the constructor, then fills activity and presenter
 * fields from it on each inject call. The context, preferences, ObjectBox store, data service,
 * repository and card set sit behind DoubleCheck providers, so every inject call shares the
 * instances held by this injector. Use-case wrappers such as LoadLabelsContext or
 * SwitchingProvider are made new on every call. The constructor wires providers in dependency
 * order: context and store first, then the repository, which reads both the data service and the
 * preferences.
 */
package app.di;

import android.content.Context;

import com.briravik.flashcardpro.AndroidApplication;
import com.briravik.flashcardpro.features.MainActivity;

import app.cardeditor.CropPresenter;
import app.cardeditor.DrawingPresenter;
import app.cardeditor.SetPresenter;

import app.features.quiz.QuizPresenter;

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

import app.setlist.SetListPresenter;

import app.settings.SettingsPresenter;

import app.settings.SettingsFragment;

import app.sets.tasks.FetchSetsContext;
import app.sets.tasks.LoadAllSetsContext;
import app.sets.tasks.LoadLabelsContext;
import app.sets.tasks.ReorderSetsContext;
import app.sets.tasks.EmptyTrashContext;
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

  /**
   * Public so callers can read them; the constructor assigns each one once to a DoubleCheck, and
   * nothing here reassigns it.
   */
  public Provider<Context> contextProvider;
  public Provider<Preferences> preferencesProvider;
  public Provider<StudyRepository> repositoryProvider;
  public Provider<CardSet> cardSetProvider;

  private AppInjectorImpl(AppModule appModule) {

    // DoubleCheck caches the first result. The application context, Preferences, BoxStore,
    // data service, repository and CardSet are each created once per injector.
    contextProvider = DoubleCheck.provider(new ObjectBoxProvider(appModule, 0));

    // The factory reads the contextProvider field, so that field must be assigned first; otherwise
    // the factory would receive null.
    Provider preferencesFactory =
        new DependencyFactory(contextProvider, 1);
    this.preferencesProvider = DoubleCheck.provider(preferencesFactory);

    // Kept local because only the data service uses it, and DoubleCheck stops a second get() from
    // opening another store.
    Provider<BoxStore> storeProvider = DoubleCheck.provider(new ObjectBoxProvider(appModule, 1));

    Provider dataServiceProvider =
        DoubleCheck.provider(new DependencyFactory(storeProvider, 0));

    // Not wrapped on its own: the caching at repositoryProvider below means the repository is
    // built once, however many presenters ask for it.
    StudyRepositoryFactory repositoryFactory =
        new StudyRepositoryFactory(dataServiceProvider, preferencesProvider);

    // Adds only null checks around the factory's result.
    Provider sourceProvider =
        new SourceProvider(appModule, repositoryFactory);

    this.repositoryProvider = DoubleCheck.provider(sourceProvider);

    // CardSetFactory.instance is a static factory; wrapping it here caches its first product for
    // this injector only.
    Provider cardSetFactory = CardSetFactory.instance;
    this.cardSetProvider = DoubleCheck.provider(cardSetFactory);
  }

  @Override
  public void injectApplication(AndroidApplication into) {}

  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    // The same Preferences instance also goes to the set-list, set, quiz and set-detail
    // presenters.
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
  public void injectSetListPresenter(SetListPresenter presenter) {
    // Each repositoryProvider.get() returns the same cached repository, so all eight set-list use
    // cases work on one instance.
    presenter.loadLabelsContext = new LoadLabelsContext(repositoryProvider.get());
    presenter.reorderSetsContext = new ReorderSetsContext(repositoryProvider.get());
    presenter.loadAllSetsContext = new LoadAllSetsContext(repositoryProvider.get());
    presenter.fetchSetsContext = new FetchSetsContext(repositoryProvider.get());
    presenter.searchSetsContext = new SearchSetsContext(repositoryProvider.get());
    presenter.putBackSet = new SetUpdateContext(repositoryProvider.get());
    presenter.setsProvider = new SwitchingProvider(repositoryProvider.get(),6);
    presenter.emptyTrash = new EmptyTrashContext(repositoryProvider.get());
    presenter.settings = preferencesProvider.get();
  }

  @Override
  public void injectSettingsPresenter(SettingsPresenter into) {
    Preferences preferences = preferencesProvider.get();
  }

  @Override
  public void injectLabelsPresenter(LabelsPresenter labelsPresenter) {
    labelsPresenter.getLabels = new GetLabels(repositoryProvider.get());
    labelsPresenter.saveLabel = new SaveLabel(repositoryProvider.get());
    labelsPresenter.deleteLabel = new DeleteLabel(repositoryProvider.get());
  }

  @Override
  public void injectSetPresenter(SetPresenter presenter) {
    presenter.optionsProvider = new SwitchingProvider(repositoryProvider.get(),3);
    presenter.sortProvider = new SwitchingProvider(repositoryProvider.get(),4);
    presenter.loadRepoHolder = new LoadRepoHolder(repositoryProvider.get());
    presenter.deleteCards = new DeleteCards(repositoryProvider.get());
    presenter.renameProvider = new SwitchingProvider(repositoryProvider.get(),2);
    presenter.exportRepoHolder = new ExportRepoHolder(repositoryProvider.get());
    presenter.importRepoHolder = new ImportRepoHolder(repositoryProvider.get());
    // Every SetPresenter receives the same cached CardSet.
    presenter.cardSet = cardSetProvider.get();
    presenter.preferences = preferencesProvider.get();
  }

  @Override
  public void injectDrawingPresenter(DrawingPresenter drawingPresenter) {
    // The drawing and crop presenters need only the context, and each call wraps it in a new
    // ContextHolder.
    drawingPresenter.contextHolder = new ContextHolder(contextProvider.get());
  }

  @Override
  public void injectQuizPresenter(QuizPresenter quizPresenter) {
    // getCards and saveCard share id 7, and getSet and saveSet share id 8, yet each field still
    // gets its own SwitchingProvider object.
    quizPresenter.getCards = new SwitchingProvider(repositoryProvider.get(),7);
    quizPresenter.saveCard = new SwitchingProvider(repositoryProvider.get(),7);
    quizPresenter.getSet = new SwitchingProvider(repositoryProvider.get(),8);
    quizPresenter.saveSet = new SwitchingProvider(repositoryProvider.get(),8);
    quizPresenter.saveStats = new SwitchingProvider(repositoryProvider.get(),10);
    quizPresenter.chartProvider = new SwitchingProvider(repositoryProvider.get(),9);
    quizPresenter.settings = preferencesProvider.get();
  }

  @Override
  public void injectCropPresenter(CropPresenter cropPresenter) {
    cropPresenter.contextHolder = new ContextHolder(contextProvider.get());
  }

  @Override
  public void injectSetDetailPresenter(SetDetailPresenter setDetailPresenter) {
    setDetailPresenter.setLoader = new SwitchingProvider(repositoryProvider.get(),12);
    setDetailPresenter.cardStore = new SwitchingProvider(repositoryProvider.get(),12);
    Intrinsics.checkNotNullParameter(repositoryProvider.get(),"repository");
    setDetailPresenter.settings = preferencesProvider.get();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each build() makes a new injector with its own caches, so instances are shared only within one
   * injector.
   */
  public static final class Builder {
    public AppModule module;

    private Builder() {}

    public Builder setModule(AppModule module) {
      this.module = module;
      return this;
    }

    /**
     * Throws IllegalStateException with the text "app.di.AppModule must be set" when setModule was
     * never called or was given null.
     */
    public AppInjector build() {
      if (module == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new AppInjectorImpl(module);
    }
  }
}
