/*
 * Declares the Dagger component tree: a singleton root with service and retained-activity
 * children, then activities and view models, fragments and views, and lastly views inside
 * fragments. Each parent installs a small module that names its child subcomponent and binds the
 * child's Builder to a Hilt builder type. A child sees all bindings of its ancestors but none of
 * its siblings, so where a module is installed decides who can inject it. Components must be built
 * root first, because each builder is obtained from its parent.
 */
package com.welvetia.twentyonedayschallenge;

import com.welvetia.twentyonedayschallenge.di.ApplicationModule;
import com.welvetia.twentyonedayschallenge.ui.archive.ArchiveActivity_GeneratedInjector;
import com.welvetia.twentyonedayschallenge.ui.archive.fragment.ArchiveFragment_GeneratedInjector;
import com.welvetia.twentyonedayschallenge.ui.category.CategoryActivity_GeneratedInjector;
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeDisplayActivity_GeneratedInjector;
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.bottomsheet.ReminderSheetFragment_GeneratedInjector;
import com.welvetia.twentyonedayschallenge.ui.daychallenge.DayChallengeActivity_GeneratedInjector;
import com.welvetia.twentyonedayschallenge.ui.daychallenge.bottomsheet.NoteSheetFragment_GeneratedInjector;
import com.welvetia.twentyonedayschallenge.ui.main.MainActivity_GeneratedInjector;
import com.welvetia.twentyonedayschallenge.ui.main.fragment.CompleteFragment_GeneratedInjector;
import com.welvetia.twentyonedayschallenge.ui.main.fragment.MainFragment_GeneratedInjector;
import com.welvetia.twentyonedayschallenge.ui.newchallenge.NewChallengeActivity_GeneratedInjector;
import com.welvetia.twentyonedayschallenge.ui.newchallenge.bottomsheet.CopyChallengeSheetFragment_GeneratedInjector;
import com.welvetia.twentyonedayschallenge.ui.search.SearchActivity_GeneratedInjector;
import com.welvetia.twentyonedayschallenge.ui.search.fragment.NoteFragment_GeneratedInjector;
import com.welvetia.twentyonedayschallenge.ui.search.fragment.TaskFragment_GeneratedInjector;
import com.welvetia.twentyonedayschallenge.ui.search.fragment.TitleFragment_GeneratedInjector;
import com.welvetia.twentyonedayschallenge.ui.stat.StatisticActivity_GeneratedInjector;
import com.welvetia.twentyonedayschallenge.ui.stat.bottomsheet.CompletionSheetFragment_GeneratedInjector;
import com.welvetia.twentyonedayschallenge.ui.stat.fragment.ActivityFragment_GeneratedInjector;
import com.welvetia.twentyonedayschallenge.ui.stat.fragment.TimelineFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Only a namespace for the nested modules and components; Dagger supplies the implementation of
 * each abstract component class.
 */
public final class BaseApplication_HiltComponents {
  /**
   * Private so the holder is never instantiated, since every member is a static nested type.
   */
  private BaseApplication_HiltComponents() {
  }

  /**
   * Installed by SingletonC, making ServiceC a direct child of the root.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Callers request ServiceComponentBuilder and receive ServiceC.Builder without naming the
     * concrete component.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed by SingletonC; ActivityRetainedC becomes the parent of both ActivityC and
   * ViewModelC.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Resolves the Hilt builder type to ActivityRetainedC.Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so each ActivityC built from it sees that retained component's
   * bindings.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Supplies ActivityC.Builder wherever ActivityComponentBuilder is requested.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed next to ActivityCBuilderModule, which makes ViewModelC a sibling of ActivityC: view
   * models can use retained and singleton bindings but not activity ones.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityC, so views attached to an activity get a component below it.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * The ViewComponentBuilder handed out through the ViewComponentBuilderEntryPoint that
     * ActivityC implements.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityC, letting fragment injection reach activity bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * The FragmentComponentBuilder handed out through ActivityC's
     * FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by FragmentC, the fifth and deepest level under the root.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Reached through the ViewWithFragmentComponentBuilderEntryPoint that FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Lists no modules, so all it can provide comes from FragmentC and the components above it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Opened from a FragmentC instance; it cannot be built without one.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Implements twelve fragment and bottom-sheet injector interfaces, so this one component type
   * performs injection for all of them; the fragment view-model entry point and the child builder
   * entry point are also exposed here.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements ArchiveFragment_GeneratedInjector,
      ReminderSheetFragment_GeneratedInjector,
      NoteSheetFragment_GeneratedInjector,
      CompleteFragment_GeneratedInjector,
      MainFragment_GeneratedInjector,
      CopyChallengeSheetFragment_GeneratedInjector,
      NoteFragment_GeneratedInjector,
      TaskFragment_GeneratedInjector,
      TitleFragment_GeneratedInjector,
      CompletionSheetFragment_GeneratedInjector,
      ActivityFragment_GeneratedInjector,
      TimelineFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Obtained from the parent ActivityC, tying each fragment component to the activity component
     * that built it.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Implements eight activity injector interfaces and installs the fragment and view builder
   * modules, making it the parent of FragmentC and ViewC; the two wrapper modules add
   * activity-level and view-model factory bindings.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ArchiveActivity_GeneratedInjector,
      CategoryActivity_GeneratedInjector,
      ChallengeDisplayActivity_GeneratedInjector,
      DayChallengeActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      NewChallengeActivity_GeneratedInjector,
      SearchActivity_GeneratedInjector,
      StatisticActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Built from ActivityRetainedC, so an activity component cannot exist before its retained
    // parent.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Besides its two child builder modules it installs the lifecycle module, and it implements the
   * matching lifecycle entry point.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Built from SingletonC through the entry point the root implements.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Adds only the view-model factory module and the ViewModelFactoriesEntryPoint on top of
   * inherited retained and singleton bindings.
   */
  @Subcomponent(
      modules = HiltWrapper_HiltViewModelFactory_ViewModelModule.class
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Parent is ActivityRetainedC, as declared by ViewModelCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * No modules, so only bindings of ActivityC and its ancestors are available.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Can only be opened from an ActivityC, where ViewCBuilderModule is installed.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A direct child of the root: services see singleton bindings but nothing activity or fragment
   * level.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Reached through ServiceComponentBuilderEntryPoint, which SingletonC implements.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Singleton
  @Component(
      modules = {
          ApplicationContextModule.class,
          ApplicationModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  public abstract static class SingletonC implements BaseApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
