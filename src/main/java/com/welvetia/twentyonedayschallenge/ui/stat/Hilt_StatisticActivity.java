/*
 * Wires StatisticActivity into Hilt's activity component and passes its view binding type B
 * through to BaseActivity. generatedComponent and inject share one lazily made component manager.
 * The listener registered in the constructor makes inject run at most once per instance.
 */
package com.welvetia.twentyonedayschallenge.ui.stat;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import com.welvetia.twentyonedayschallenge.ui.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of StatisticActivity: it owns the activity component and injects StatisticActivity through
 * StatisticActivity_GeneratedInjector as soon as the activity's context is available, before
 * StatisticActivity's own onCreate code runs.
 */
public abstract class Hilt_StatisticActivity<B extends ViewBinding> extends BaseActivity<B> implements GeneratedComponentManagerHolder {
  /**
   * Created on first use by componentManager; volatile so a thread passing the unlocked check sees
   * a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so a second context-available call injects nothing.
   */
  private boolean injected = false;

  Hilt_StatisticActivity() {
    super();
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
    // Checked again inside the lock so that two threads racing here still make only one manager.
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
      ((StatisticActivity_GeneratedInjector) this.generatedComponent()).injectStatisticActivity(UnsafeCasts.<StatisticActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models get Hilt's factory, which is built over the activity's own default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
