/*
 * Holds an AppComponent and an ActivityComponentImpl side by side in two final fields, and it
 * builds nothing itself.
 */
package app.di;

import subcomponent.ComponentBuilder;

public final class ActivityComponentBuilder implements ComponentBuilder {
    public final AppComponent appComponent;

    public final ActivityComponentImpl activityComponent;

    public ActivityComponentBuilder(final AppComponent appComponent,
            final ActivityComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }
}
