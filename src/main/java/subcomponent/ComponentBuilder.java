package subcomponent;

/**
 * What the activity component hands to views that build their own view models.
 */
public interface ComponentBuilder {
}
