/*
 * Declares the single method through which a TimelineFragment receives its dependencies.
 */
package com.welvetia.twentyonedayschallenge.ui.stat.fragment;

public interface TimelineFragment_GeneratedInjector {
  void injectTimelineFragment(TimelineFragment timelineFragment);
}
