/*
 * Injection contract for BaseApplication, which the SingletonC component in
 * BaseApplication_HiltComponents implements.
 */
package com.welvetia.twentyonedayschallenge;

public interface BaseApplication_GeneratedInjector {
  void injectBaseApplication(BaseApplication application);
}
