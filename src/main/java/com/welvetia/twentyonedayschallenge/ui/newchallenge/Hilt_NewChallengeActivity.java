/*
 * Sets up dependency injection for NewChallengeActivity. Both constructors add a listener that
 * runs inject() once the context is available, and inject() casts the component from
 * componentManager() to NewChallengeActivity_GeneratedInjector to fill the activity's members.
 * componentManager() creates its ActivityComponentManager the first time it is asked, inside a
 * double-checked lock, so generatedComponent() and later calls reuse that instance. View models
 * come from Hilt's activity factory wrapped around the superclass's default.
 */
package com.welvetia.twentyonedayschallenge.ui.newchallenge;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of NewChallengeActivity: it owns the activity component and injects NewChallengeActivity through
 * NewChallengeActivity_GeneratedInjector as soon as the activity's context is available, before
 * NewChallengeActivity's own onCreate code runs.
 */
public abstract class Hilt_NewChallengeActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so any thread reading it without the lock sees a completely built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so another context callback or a direct inject() call does not
   * inject the members a second time.
   */
  private boolean injected = false;

  Hilt_NewChallengeActivity() {
    super();
    _initHiltInternal();
  }

  Hilt_NewChallengeActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * A subclass can override this to provide a different manager; componentManager() calls it no
   * more than once per instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((NewChallengeActivity_GeneratedInjector) this.generatedComponent()).injectNewChallengeActivity(UnsafeCasts.<NewChallengeActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
