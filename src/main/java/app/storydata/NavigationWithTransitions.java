/*
 * Mutable holder whose two public fields stay null until a caller assigns them.
 */
package app.storydata;

import app.chatdata.NavigationItemEntity;
import app.chatdata.NavigationTransitionEntity;

import java.util.List;

/**
 * A navigation item with its transitions.
 */
public final class NavigationWithTransitions {
    public NavigationItemEntity navigationItem;
    public List<NavigationTransitionEntity> transitions;
}
