/*
 * Chainable builder contract for a feed row: every setter returns a ModelBuilder, so calls can be
 * strung together. It covers visibility, label, checkbox, availability, story data, image
 * resources, text, click handling and layout.
 */
package app.feed;

import app.story.Asset;
import app.image.ResourceManager;

import rj.l_2;

import gj.i_2;

public interface ModelBuilder {

    ModelBuilder setVisible(boolean visible);

    ModelBuilder setLabel(String label);

    ModelBuilder setChecked(boolean checked);

    ModelBuilder setShowCheckbox(boolean show);

    ModelBuilder setUnavailable(boolean unavailable);

    ModelBuilder setStoryId(String storyId);

    ModelBuilder setAsset(Asset asset);

    ModelBuilder setResourceProvider(ResourceManager resourceProvider);

    ModelBuilder text(CharSequence text);

    ModelBuilder setLocalHash(String localHash);

    ModelBuilder setOnClick(l_2<? super String, i_2> onSelectItem);

    ModelBuilder setLayoutRes(int layoutRes);

}
