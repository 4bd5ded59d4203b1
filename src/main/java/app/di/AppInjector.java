package app.di;

import com.briravik.flashcardpro.AndroidApplication;
import com.briravik.flashcardpro.features.MainActivity;

import app.cardeditor.CardsPresenter;
import app.cardeditor.HomeFragment;
import app.cardeditor.SetFragment;

import app.features.quiz.StatsFragment;

import app.labels.LabelsPresenter;

import app.setdetail.SetDetailPresenter;

import app.setlist.DeckFragment;

import app.settings.SettingsPresenter;

import app.settings.SettingsFragment;

/**
 * Fills the fields of an object that already exists, using shared providers. Each method handles
 * one concrete type, so a new injection target needs its own method here and in AppInjectorImpl.
 */
public interface AppInjector {

  void injectApplication(AndroidApplication into);

  void injectMainActivity(MainActivity into);

  void injectSettingsFragment(SettingsFragment into);

  void injectDeckFragment(DeckFragment into);

  void injectEditorFragment(SettingsPresenter into);

  void injectLabelFragment(LabelsPresenter into);

  void injectSetFragment(SetFragment into);

  void injectHomeFragment(HomeFragment into);

  void injectStatsFragment(StatsFragment into);

  void injectSearchFragment(CardsPresenter into);

  void injectSyncFragment(SetDetailPresenter into);
}
