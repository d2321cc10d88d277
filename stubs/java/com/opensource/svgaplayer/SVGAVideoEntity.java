// Stand-in for SVGAPlayer: only the members this app calls.
package com.opensource.svgaplayer;

/** The entity a parse completes with. */
public class SVGAVideoEntity extends t_2 {

    SVGAVideoEntity(byte[] bytes, int fps, int frames) {
        super(bytes, fps, frames);
    }
}
