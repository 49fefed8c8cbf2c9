/*
 * Builds and wires the app's dependency graph as a tree of component objects. The root
 * SingletonCImpl comes from Builder, and each lower level is made by a builder that its parent
 * hands out: activity-retained, activity, fragment, view, view-with-fragment, view-model and
 * service. Each of those components holds references to all of its ancestors. Activities and
 * fragments are filled by inject methods that fetch repositories from ApplicationModule factories
 * and write them through the members-injector helpers. The only cached state is the
 * ActivityRetainedLifecycle inside each retained component, and the view-model maps and key sets
 * are empty. A builder's required inputs must be set before build is called, or build fails.
 */
package com.welvetia.twentyonedayschallenge;

import android.app.Activity;
import android.app.Service;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.welvetia.twentyonedayschallenge.data.repository.QuoteRepository;
import com.welvetia.twentyonedayschallenge.di.ApplicationModule_ProvideCategoryRepositoryFactory;
import com.welvetia.twentyonedayschallenge.di.ApplicationModule_ProvideChallengeRepositoryFactory;
import com.welvetia.twentyonedayschallenge.di.ApplicationModule_ProvideDayRecordRepositoryFactory;
import com.welvetia.twentyonedayschallenge.di.ApplicationModule_ProvideNoteRepositoryFactory;
import com.welvetia.twentyonedayschallenge.di.ApplicationModule_ProvideQuoteApiServiceFactory;
import com.welvetia.twentyonedayschallenge.di.ApplicationModule_ProvideQuoteRepositoryFactory;
import com.welvetia.twentyonedayschallenge.di.ApplicationModule_ProvideReminderRepositoryFactory;
import com.welvetia.twentyonedayschallenge.ui.archive.ArchiveActivity;
import com.welvetia.twentyonedayschallenge.ui.archive.fragment.ArchiveFragment;
import com.welvetia.twentyonedayschallenge.ui.archive.fragment.ArchiveFragment_MembersInjector;
import com.welvetia.twentyonedayschallenge.ui.category.CategoryActivity;
import com.welvetia.twentyonedayschallenge.ui.category.CategoryActivity_MembersInjector;
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeDisplayActivity;
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeDisplayActivity_MembersInjector;
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.bottomsheet.ReminderSheetFragment;
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.bottomsheet.ReminderSheetFragment_MembersInjector;
import com.welvetia.twentyonedayschallenge.ui.daychallenge.DayChallengeActivity;
import com.welvetia.twentyonedayschallenge.ui.daychallenge.DayChallengeActivity_MembersInjector;
import com.welvetia.twentyonedayschallenge.ui.daychallenge.bottomsheet.NoteSheetFragment;
import com.welvetia.twentyonedayschallenge.ui.daychallenge.bottomsheet.NoteSheetFragment_MembersInjector;
import com.welvetia.twentyonedayschallenge.ui.main.MainActivity;
import com.welvetia.twentyonedayschallenge.ui.main.MainActivity_MembersInjector;
import com.welvetia.twentyonedayschallenge.ui.main.fragment.CompleteFragment;
import com.welvetia.twentyonedayschallenge.ui.main.fragment.CompleteFragment_MembersInjector;
import com.welvetia.twentyonedayschallenge.ui.main.fragment.MainFragment;
import com.welvetia.twentyonedayschallenge.ui.main.fragment.MainFragment_MembersInjector;
import com.welvetia.twentyonedayschallenge.ui.newchallenge.NewChallengeActivity;
import com.welvetia.twentyonedayschallenge.ui.newchallenge.NewChallengeActivity_MembersInjector;
import com.welvetia.twentyonedayschallenge.ui.newchallenge.bottomsheet.CopyChallengeSheetFragment;
import com.welvetia.twentyonedayschallenge.ui.newchallenge.bottomsheet.CopyChallengeSheetFragment_MembersInjector;
import com.welvetia.twentyonedayschallenge.ui.search.SearchActivity;
import com.welvetia.twentyonedayschallenge.ui.search.fragment.NoteFragment;
import com.welvetia.twentyonedayschallenge.ui.search.fragment.NoteFragment_MembersInjector;
import com.welvetia.twentyonedayschallenge.ui.search.fragment.TaskFragment;
import com.welvetia.twentyonedayschallenge.ui.search.fragment.TaskFragment_MembersInjector;
import com.welvetia.twentyonedayschallenge.ui.search.fragment.TitleFragment;
import com.welvetia.twentyonedayschallenge.ui.search.fragment.TitleFragment_MembersInjector;
import com.welvetia.twentyonedayschallenge.ui.stat.StatisticActivity;
import com.welvetia.twentyonedayschallenge.ui.stat.bottomsheet.CompletionSheetFragment;
import com.welvetia.twentyonedayschallenge.ui.stat.bottomsheet.CompletionSheetFragment_MembersInjector;
import com.welvetia.twentyonedayschallenge.ui.stat.fragment.ActivityFragment;
import com.welvetia.twentyonedayschallenge.ui.stat.fragment.ActivityFragment_MembersInjector;
import com.welvetia.twentyonedayschallenge.ui.stat.fragment.TimelineFragment;
import com.welvetia.twentyonedayschallenge.ui.stat.fragment.TimelineFragment_MembersInjector;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;

/**
 * Implementation of BaseApplication_HiltComponents.SingletonC and its subcomponents, in the form
 * Dagger's processor gives it. ApplicationModule's bindings are unscoped, so every injection calls
 * the committed ApplicationModule_Provide*Factory and sets the fields through the committed
 * *_MembersInjector classes; an entry point with no @Inject field gets an empty injection method.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerBaseApplication_HiltComponents_SingletonC {
  // Private so the graph can only be started through builder().
  private DaggerBaseApplication_HiltComponents_SingletonC() {
  }

  // Each call gives a new, empty Builder; builders share no state, so separate builds yield
  // separate graphs.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the one input the root needs; build refuses to run until applicationContextModule has
  // been given.
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * A null module throws NullPointerException here rather than at build time; calling this again
     * replaces the earlier module.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Fails through checkBuilderRequirement when applicationContextModule was never set; otherwise
     * each call returns a new SingletonCImpl, so calling build twice produces two unrelated root
     * components.
     */
    public BaseApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Needs no input beyond the root, so build can be called at once; each build makes a fresh
  // ActivityRetainedCImpl with its own cached lifecycle.
  private static final class ActivityRetainedCBuilder implements BaseApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public BaseApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Handed out by an ActivityRetainedCImpl; it carries both ancestors so the new ActivityCImpl can
  // pass them on to fragment, view and view-model builders.
  private static final class ActivityCBuilder implements BaseApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Null is rejected here with NullPointerException, so build only ever sees a non-null
      // activity once this setter has run.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ActivityC build() {
      // Fails when activity(...) was never called, then builds an activity-level component under
      // the same root and retained component this builder came from.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Created by ActivityCImpl.fragmentComponentBuilder; the three ancestors it carries become the
  // fragment component's parents.
  private static final class FragmentCBuilder implements BaseApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Same null rule as the other setters: a null fragment throws NullPointerException
      // immediately.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.FragmentC build() {
      // Fails if fragment(...) was skipped; each build gives a new FragmentCImpl, so two fragments
      // never share a fragment component.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Made by FragmentCImpl.viewWithFragmentComponentBuilder and carries the full chain of root,
  // retained, activity and fragment, which is what sets it apart from ViewCBuilder.
  private static final class ViewWithFragmentCBuilder implements BaseApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ViewWithFragmentC build() {
      // Fails when view(...) was skipped.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Built from ActivityCImpl.viewComponentBuilder, so its views hang directly under the activity
  // with no fragment in the chain.
  private static final class ViewCBuilder implements BaseApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ViewC build() {
      // Same requirement as the fragment-view builder: the view must have been set before build.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Produced by ActivityCImpl for the view-model factory; unlike the other builders it has two
  // required inputs, savedStateHandle and viewModelLifecycle.
  private static final class ViewModelCBuilder implements BaseApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // NullPointerException on a null handle; a second call replaces the first.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ViewModelC build() {
      // Checks run in this order, so with neither input set the failure names SavedStateHandle;
      // only when both are present is a ViewModelCImpl created.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Hangs directly off the root, so services get no retained or activity component above them.
  private static final class ServiceCBuilder implements BaseApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // Fails when service(...) was skipped.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Sits at the bottom of the fragment chain and declares no inject methods, so building it only
  // records its ancestors.
  private static final class ViewWithFragmentCImpl extends BaseApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Field initializers run before the constructor body, so this self-reference is already set
     * when the constructor starts; the other components use the same pattern to pass themselves to
     * child builders.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  // Each public inject method forwards to a private injectX2 method that writes the fragment's
  // fields and returns the same instance; the public methods ignore that return value.
  private static final class FragmentCImpl extends BaseApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Called with an ArchiveFragment that already exists; this component only sets fields on it
     * and does not create it.
     */
    @Override
    public void injectArchiveFragment(ArchiveFragment archiveFragment) {
      injectArchiveFragment2(archiveFragment);
    }

    @Override
    public void injectReminderSheetFragment(ReminderSheetFragment reminderSheetFragment) {
      injectReminderSheetFragment2(reminderSheetFragment);
    }

    @Override
    public void injectNoteSheetFragment(NoteSheetFragment noteSheetFragment) {
      injectNoteSheetFragment2(noteSheetFragment);
    }

    @Override
    public void injectCompleteFragment(CompleteFragment completeFragment) {
      injectCompleteFragment2(completeFragment);
    }

    @Override
    public void injectMainFragment(MainFragment mainFragment) {
      injectMainFragment2(mainFragment);
    }

    @Override
    public void injectCopyChallengeSheetFragment(
        CopyChallengeSheetFragment copyChallengeSheetFragment) {
      injectCopyChallengeSheetFragment2(copyChallengeSheetFragment);
    }

    @Override
    public void injectNoteFragment(NoteFragment noteFragment) {
      injectNoteFragment2(noteFragment);
    }

    @Override
    public void injectTaskFragment(TaskFragment taskFragment) {
      injectTaskFragment2(taskFragment);
    }

    @Override
    public void injectTitleFragment(TitleFragment titleFragment) {
      injectTitleFragment2(titleFragment);
    }

    @Override
    public void injectCompletionSheetFragment(CompletionSheetFragment completionSheetFragment) {
      injectCompletionSheetFragment2(completionSheetFragment);
    }

    @Override
    public void injectActivityFragment(ActivityFragment activityFragment) {
      injectActivityFragment2(activityFragment);
    }

    @Override
    public void injectTimelineFragment(TimelineFragment timelineFragment) {
      injectTimelineFragment2(timelineFragment);
    }

    /**
     * Fragments reuse their activity's path, so a fragment and its activity get view-model
     * factories built from the same empty key set; each call makes a new factory object.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes fragmentCImpl, the self-reference set by its field initializer, so the new view
      // component sees this fragment component as its parent.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    private ArchiveFragment injectArchiveFragment2(ArchiveFragment instance) {
      // Fetches the repository at injection time, so each time a fragment instance is injected it
      // gets its own provider call.
      ArchiveFragment_MembersInjector.injectChallengeRepository(instance, ApplicationModule_ProvideChallengeRepositoryFactory.provideChallengeRepository());
      return instance;
    }

    private ReminderSheetFragment injectReminderSheetFragment2(ReminderSheetFragment instance) {
      ReminderSheetFragment_MembersInjector.injectChallengeRepository(instance, ApplicationModule_ProvideChallengeRepositoryFactory.provideChallengeRepository());
      return instance;
    }

    private NoteSheetFragment injectNoteSheetFragment2(NoteSheetFragment instance) {
      // This fragment is given the day-record repository, not the challenge repository most
      // fragments get, so changing its field means changing both the injector call and the factory
      // used here.
      NoteSheetFragment_MembersInjector.injectDayRecordRepository(instance, ApplicationModule_ProvideDayRecordRepositoryFactory.provideDayRecordRepository());
      return instance;
    }

    private CompleteFragment injectCompleteFragment2(CompleteFragment instance) {
      CompleteFragment_MembersInjector.injectChallengeRepository(instance, ApplicationModule_ProvideChallengeRepositoryFactory.provideChallengeRepository());
      return instance;
    }

    private MainFragment injectMainFragment2(MainFragment instance) {
      MainFragment_MembersInjector.injectChallengeRepository(instance, ApplicationModule_ProvideChallengeRepositoryFactory.provideChallengeRepository());
      return instance;
    }

    private CopyChallengeSheetFragment injectCopyChallengeSheetFragment2(
        CopyChallengeSheetFragment instance) {
      CopyChallengeSheetFragment_MembersInjector.injectChallengeRepository(instance, ApplicationModule_ProvideChallengeRepositoryFactory.provideChallengeRepository());
      return instance;
    }

    private NoteFragment injectNoteFragment2(NoteFragment instance) {
      // NoteFragment is the only entry point in this graph that receives the note repository.
      NoteFragment_MembersInjector.injectNoteRepository(instance, ApplicationModule_ProvideNoteRepositoryFactory.provideNoteRepository());
      return instance;
    }

    private TaskFragment injectTaskFragment2(TaskFragment instance) {
      // TaskFragment, like NoteSheetFragment, is given the day-record repository.
      TaskFragment_MembersInjector.injectDayRecordRepository(instance, ApplicationModule_ProvideDayRecordRepositoryFactory.provideDayRecordRepository());
      return instance;
    }

    private TitleFragment injectTitleFragment2(TitleFragment instance) {
      TitleFragment_MembersInjector.injectChallengeRepository(instance, ApplicationModule_ProvideChallengeRepositoryFactory.provideChallengeRepository());
      return instance;
    }

    private CompletionSheetFragment injectCompletionSheetFragment2(
        CompletionSheetFragment instance) {
      CompletionSheetFragment_MembersInjector.injectChallengeRepository(instance, ApplicationModule_ProvideChallengeRepositoryFactory.provideChallengeRepository());
      return instance;
    }

    private ActivityFragment injectActivityFragment2(ActivityFragment instance) {
      ActivityFragment_MembersInjector.injectChallengeRepository(instance, ApplicationModule_ProvideChallengeRepositoryFactory.provideChallengeRepository());
      return instance;
    }

    private TimelineFragment injectTimelineFragment2(TimelineFragment instance) {
      // Last of the fragment entries; like most of them it needs only the challenge repository.
      TimelineFragment_MembersInjector.injectChallengeRepository(instance, ApplicationModule_ProvideChallengeRepositoryFactory.provideChallengeRepository());
      return instance;
    }
  }

  // View component under an activity; like ViewWithFragmentCImpl it declares no inject methods and
  // keeps only its ancestors.
  private static final class ViewCImpl extends BaseApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  // The activity-level component: it fills activities and hands out fragment, view and view-model
  // builders that all share this component's root and retained parent.
  private static final class ActivityCImpl extends BaseApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public void injectArchiveActivity(ArchiveActivity archiveActivity) {
    }

    @Override
    public void injectCategoryActivity(CategoryActivity categoryActivity) {
      injectCategoryActivity2(categoryActivity);
    }

    @Override
    public void injectChallengeDisplayActivity(ChallengeDisplayActivity challengeDisplayActivity) {
      injectChallengeDisplayActivity2(challengeDisplayActivity);
    }

    @Override
    public void injectDayChallengeActivity(DayChallengeActivity dayChallengeActivity) {
      injectDayChallengeActivity2(dayChallengeActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectNewChallengeActivity(NewChallengeActivity newChallengeActivity) {
      injectNewChallengeActivity2(newChallengeActivity);
    }

    @Override
    public void injectSearchActivity(SearchActivity searchActivity) {
    }

    @Override
    public void injectStatisticActivity(StatisticActivity statisticActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Combines the key set from getViewModelKeys with a new ViewModelCBuilder; since that set is
      // empty, no ViewModel class is matched to a ViewModelC binding, and each call makes a fresh
      // builder and factory.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Empty because this graph binds no view models by key; it has to agree with
      // ViewModelCImpl.getHiltViewModelMap, which is also empty.
      return Collections.<String>emptySet();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder each call; the caller must supply the SavedStateHandle and
      // ViewModelLifecycle before build.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes activityCImpl, the self-reference, so fragments built from here see this activity
      // component as their parent.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private CategoryActivity injectCategoryActivity2(CategoryActivity instance) {
      // CategoryActivity is injected with the category repository only.
      CategoryActivity_MembersInjector.injectCategoryRepository(instance, ApplicationModule_ProvideCategoryRepositoryFactory.provideCategoryRepository());
      return instance;
    }

    private ChallengeDisplayActivity injectChallengeDisplayActivity2(
        ChallengeDisplayActivity instance) {
      // Three independent provider calls, one per field; this component gives them nothing in
      // common, so whether the repositories share state is up to the factories.
      ChallengeDisplayActivity_MembersInjector.injectChallengeRepository(instance, ApplicationModule_ProvideChallengeRepositoryFactory.provideChallengeRepository());
      ChallengeDisplayActivity_MembersInjector.injectDayRecordRepository(instance, ApplicationModule_ProvideDayRecordRepositoryFactory.provideDayRecordRepository());
      ChallengeDisplayActivity_MembersInjector.injectReminderRepository(instance, ApplicationModule_ProvideReminderRepositoryFactory.provideReminderRepository());
      return instance;
    }

    private DayChallengeActivity injectDayChallengeActivity2(DayChallengeActivity instance) {
      DayChallengeActivity_MembersInjector.injectDayRecordRepository(instance, ApplicationModule_ProvideDayRecordRepositoryFactory.provideDayRecordRepository());
      return instance;
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      // Four fields in total. The quote repository comes through SingletonCImpl.quoteRepository,
      // which makes its own call to provideQuoteApiService, and the quoteApiService field two
      // lines below is filled by a separate call.
      MainActivity_MembersInjector.injectChallengeRepository(instance, ApplicationModule_ProvideChallengeRepositoryFactory.provideChallengeRepository());
      MainActivity_MembersInjector.injectCategoryRepository(instance, ApplicationModule_ProvideCategoryRepositoryFactory.provideCategoryRepository());
      MainActivity_MembersInjector.injectQuoteRepository(instance, singletonCImpl.quoteRepository());
      MainActivity_MembersInjector.injectQuoteApiService(instance, ApplicationModule_ProvideQuoteApiServiceFactory.provideQuoteApiService());
      return instance;
    }

    private NewChallengeActivity injectNewChallengeActivity2(NewChallengeActivity instance) {
      NewChallengeActivity_MembersInjector.injectChallengeRepository(instance, ApplicationModule_ProvideChallengeRepositoryFactory.provideChallengeRepository());
      return instance;
    }
  }

  // Receives the SavedStateHandle and ViewModelLifecycle from its builder; its only output is the
  // view-model map below.
  private static final class ViewModelCImpl extends BaseApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Empty map: a lookup for any view-model key finds no provider here.
      return Collections.<String, Provider<ViewModel>>emptyMap();
    }
  }

  // Holds the one piece of cached state in the graph, the ActivityRetainedLifecycle provider, and
  // hands out activity builders that share it.
  private static final class ActivityRetainedCImpl extends BaseApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Assigned once in initialize during construction and never null afterwards.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      // Runs after singletonCImpl is assigned because the SwitchingProvider built there captures
      // it.
      initialize();

    }

    private void initialize() {
      // DoubleCheck caches the first value the SwitchingProvider returns, so every
      // getActivityRetainedLifecycle call on this component yields that same object; id 0 selects
      // the lifecycle case.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through the switch, and later calls return the cached
      // one.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * One provider class serves bindings by number: get switches on id, and the (T) cast relies on
     * each id being paired with the matching type argument where the provider is created.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // Only id 0 is handled; for example new SwitchingProvider<ActivityRetainedLifecycle>(...,
        // 0) returns the lifecycle.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any other id, such as 1, throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Service component directly under the root; it keeps only the root reference.
  private static final class ServiceCImpl extends BaseApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  // Root of the graph: it hands out retained and service builders and offers the quote-repository
  // helper used by MainActivity injection.
  private static final class SingletonCImpl extends BaseApplication_HiltComponents.SingletonC {
    private final SingletonCImpl singletonCImpl = this;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
    }

    /**
     * Assembles a QuoteRepository on each call by first asking for the api service and then
     * passing it to the repository factory; nothing is cached, so each injection makes both calls
     * again.
     */
    private QuoteRepository quoteRepository() {
      return ApplicationModule_ProvideQuoteRepositoryFactory.provideQuoteRepository(ApplicationModule_ProvideQuoteApiServiceFactory.provideQuoteApiService());
    }

    @Override
    public void injectBaseApplication(BaseApplication application) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set, so no Boolean value is bound for this option.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder tied to this root, so every retained component built from
      // it shares the same SingletonCImpl.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Service builders also point at this root.
      return new ServiceCBuilder(singletonCImpl);
    }
  }
}
