/*
 * Holds the root, the progress bar and an int kind as final fields, set once by the constructor
 * with no lookup or null check.
 */
package util;

import android.view.View;

/**
 * Views of v_episode_download_progress, merged into EpisodeDownloadProgressView.
 */
public final class EpisodeDownloadProgressBinding {
    public final View root;
    public final View progressBar;
    public final int kind;

    public EpisodeDownloadProgressBinding(View root, View progressBar, int kind) {
        this.root = root;
        this.progressBar = progressBar;
        this.kind = kind;
    }
}
