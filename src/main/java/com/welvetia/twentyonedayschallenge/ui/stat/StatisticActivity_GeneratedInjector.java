/*
 * Declares the single method through which a StatisticActivity receives its dependencies.
 */
package com.welvetia.twentyonedayschallenge.ui.stat;

public interface StatisticActivity_GeneratedInjector {
  void injectStatisticActivity(StatisticActivity statisticActivity);
}
