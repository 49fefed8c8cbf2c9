package com.welvetia.twentyonedayschallenge.ui.category;

/**
 * Declares the injection entry point for CategoryActivity.
 */
public interface CategoryActivity_GeneratedInjector {
    void injectCategoryActivity(CategoryActivity categoryActivity);
}
