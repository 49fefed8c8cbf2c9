/*
 * Assigns a CategoryRepository to a CategoryActivity's field when injectMembers runs, pulling the
 * value from a Provider held since construction. The static setter writes the field directly, so
 * that field must stay visible within this package.
 */
package com.welvetia.twentyonedayschallenge.ui.category;

import com.welvetia.twentyonedayschallenge.data.repository.CategoryRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryActivity_MembersInjector implements MembersInjector<CategoryActivity> {
    private final Provider<CategoryRepository> categoryRepositoryProvider;

    public CategoryActivity_MembersInjector(Provider<CategoryRepository> categoryRepositoryProvider) {
        this.categoryRepositoryProvider = categoryRepositoryProvider;
    }

    /**
     * Returns a new injector around the given Provider on each call.
     */
    public static MembersInjector<CategoryActivity> create(
            Provider<CategoryRepository> categoryRepositoryProvider) {
        return new CategoryActivity_MembersInjector(categoryRepositoryProvider);
    }

    @Override
    public void injectMembers(CategoryActivity instance) {
        // The Provider is asked on each injection, so sharing of the repository between activities
        // follows its scoping.
        injectCategoryRepository(instance, categoryRepositoryProvider.get());
    }

    public static void injectCategoryRepository(CategoryActivity instance,
            CategoryRepository categoryRepository) {
        // Plain assignment with no null check; callers of this static method bypass the Provider.
        instance.categoryRepository = categoryRepository;
    }
}
