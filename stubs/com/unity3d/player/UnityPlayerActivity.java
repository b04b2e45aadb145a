// Stand-in for the game engine's player activity, which no registry serves and which is not
// rebuilt here: a plain Activity, so that the app's launcher has something to open.
package com.unity3d.player;

import android.app.Activity;

/**
 * Empty body, unlike Unity's player activity, which creates and shows a UnityPlayer view.
 */
public class UnityPlayerActivity extends Activity {
}
