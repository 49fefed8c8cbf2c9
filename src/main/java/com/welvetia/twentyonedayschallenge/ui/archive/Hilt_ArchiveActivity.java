/*
 * Sets up Hilt injection for ArchiveActivity. Both constructors register a listener that calls
 * inject when the context becomes available. inject casts the lazily built activity component to
 * the generated injector and injects this object once. The default view-model factory is also
 * routed through Hilt's activity factory.
 */
package com.welvetia.twentyonedayschallenge.ui.archive;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of ArchiveActivity: it owns the activity component and injects ArchiveActivity through
 * ArchiveActivity_GeneratedInjector as soon as the activity's context is available, before
 * ArchiveActivity's own onCreate code runs.
 */
public abstract class Hilt_ArchiveActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null check in componentManager() sees a manager only after it has
   * been fully built by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so any later inject call, including a repeated context callback, does
   * nothing.
   */
  private boolean injected = false;

  Hilt_ArchiveActivity() {
    super();
    // Registered in the constructor so the listener is in place before the framework reports the
    // context during creation.
    _initHiltInternal();
  }

  Hilt_ArchiveActivity(int contentLayoutId) {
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

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists. The inner
    // check stops two threads that both saw null from each creating a manager.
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
      // unsafeCast hands this object to the injector typed as ArchiveActivity, without a runtime
      // type check.
      injected = true;
      ((ArchiveActivity_GeneratedInjector) this.generatedComponent()).injectArchiveActivity(UnsafeCasts.<ArchiveActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt can supply view models from the activity's component; view
    // models Hilt does not handle go to the wrapped factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
