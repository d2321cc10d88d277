// Stand-in for VAP (com.tencent.qgame.animplayer): only the members this app calls.
package com.tencent.qgame.animplayer

/** Video facts the player read from the file. */
class AnimConfig {
    var width = 0
    var height = 0
    var fps = 0
    var totalFrames = 0
}
