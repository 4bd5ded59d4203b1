/*
 * Declares one injection method per object that needs dependencies: the application, the main
 * activity, the settings fragment and eight presenters. Each call takes an object that already
 * exists and returns nothing, so its dependencies are set on it in place.
 */
package app.di;

import com.briravik.flashcardpro.AndroidApplication;
import com.briravik.flashcardpro.features.MainActivity;

import app.cardeditor.CropPresenter;
import app.cardeditor.DrawingPresenter;
import app.cardeditor.SetPresenter;

import app.features.quiz.QuizPresenter;

import app.labels.LabelsPresenter;

import app.setdetail.SetDetailPresenter;

import app.setlist.SetListPresenter;

import app.settings.SettingsPresenter;

import app.settings.SettingsFragment;

/**
 * Get an implementation through AppInjectorImpl.builder(), which needs an AppModule before build()
 * succeeds.
 */
public interface AppInjector {

  void injectApplication(AndroidApplication into);

  void injectMainActivity(MainActivity into);

  void injectSettingsFragment(SettingsFragment into);

  void injectSetListPresenter(SetListPresenter into);

  void injectSettingsPresenter(SettingsPresenter into);

  void injectLabelsPresenter(LabelsPresenter into);

  void injectSetPresenter(SetPresenter into);

  void injectDrawingPresenter(DrawingPresenter into);

  void injectQuizPresenter(QuizPresenter into);

  void injectCropPresenter(CropPresenter into);

  void injectSetDetailPresenter(SetDetailPresenter into);
}
