/*
 * Declares an empty final class that holds no state and has no behavior.
 */
package com.welvetia.twentyonedayschallenge;

public final class BaseApplication_ComponentTreeDeps {
}
