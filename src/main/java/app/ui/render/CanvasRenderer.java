/*
 * A contract for comparable items that expose a key, a label and a priority and can draw
 * themselves at a given depth.
 */
package app.ui.render;

import entries.Entry;

import blocks.CaptureErrorBlock;

public interface CanvasRenderer {
    int compare(Entry first, Entry second);

    char getKey();

    char getLabel();

    int getPriority();

    void draw(CaptureErrorBlock canvas, CaptureErrorBlock nodeBounds, int depth);
}
