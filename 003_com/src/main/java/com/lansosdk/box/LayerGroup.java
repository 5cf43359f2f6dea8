/*
 * Keeps camera layers in a membership list and a draw-order list, with adds, removes and draw
 * positions queued under the group's lock until handleAddedLayers and handleRemovedLayers apply
 * them. Each frame the caller applies the queues, then updateTimeUs, updateTextures and draw walk
 * renderLayers back to front. Group-wide pause and duration settings reach current layers at once,
 * and reach new layers when they are applied.
 */
package com.lansosdk.box;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An ordered group of layers drawn together. Adds and removes are queued from any thread and applied on the render
 * thread (handleAddedLayers/handleRemovedLayers, or addPendingLayers/removePendingLayers), so GPU objects are made and
 * freed there. getLayers() holds every layer of the group, getRenderLayers() the draw order. Lock: the group itself.
 */
public class LayerGroup {
    private final List<LSOCamLayer> layers = new ArrayList<>();
    private final List<LSOCamLayer> renderLayers = new ArrayList<>();
    private final List<LSOCamLayer> pendingAdds = new ArrayList<>();
    private final List<LSOCamLayer> pendingRemoves = new ArrayList<>();
    /**
     * Draw indexes asked for before a layer was applied; handleAddedLayers takes them out and
     * applies them.
     */
    private final Map<LSOCamLayer, Integer> pendingPositions = new HashMap<>();
    private boolean removedSinceAsked;
    private boolean paused;
    private long maxDurationUs = Long.MAX_VALUE;

    public synchronized void addLayer(LSOCamLayer layer) {
        // Null and duplicates are ignored, and a layer already in layers is left as it is even
        // when its removal is queued.
        if (layer != null && !pendingAdds.contains(layer) && !layers.contains(layer)) {
            // Drops any queued removal left for this layer so the add is not undone on the next
            // apply.
            pendingRemoves.remove(layer);
            pendingAdds.add(layer);
        }
    }

    public void addLayerAsync(LSOCamLayer layer) {
        addLayer(layer);
    }

    /** Makes the layer the group's only layer at once (on the render thread). */
    public synchronized void setLayer(LSOCamLayer layer) {
        // Skips the queue: membership and draw order change at once and onAdded runs on the
        // calling thread.
        layers.clear();
        renderLayers.clear();
        pendingAdds.clear();
        layers.add(layer);
        renderLayers.add(layer);
        layer.onAdded();
    }

    public synchronized void removeLayer(LSOCamLayer layer) {
        if (layer == null) {
            return;
        }
        // A queued add was never applied, so it is dropped and released here rather than waiting
        // for handleRemovedLayers.
        if (pendingAdds.remove(layer)) {
            layer.release();
        } else if (layers.contains(layer) && !pendingRemoves.contains(layer)) {
            pendingRemoves.add(layer);
        }
    }

    public void removeLayerAsync(LSOCamLayer layer) {
        removeLayer(layer);
    }

    public synchronized boolean containsLayer(LSOCamLayer layer) {
        // Answers for the state after the next apply: queued adds count, queued removals do not.
        return layer != null && (layers.contains(layer) || pendingAdds.contains(layer)) && !pendingRemoves.contains(layer);
    }

    public synchronized void removeAll() {
        // A copy is walked because removeLayer takes layers out of pendingAdds.
        for (LSOCamLayer layer : new ArrayList<>(pendingAdds)) {
            removeLayer(layer);
        }
        // layers can be walked directly since removeLayer never changes it; these layers stay
        // drawn until handleRemovedLayers runs.
        for (LSOCamLayer layer : layers) {
            removeLayer(layer);
        }
    }

    public void removeAllLayers() {
        removeAll();
    }

    /** Releases every layer, queued ones too, and empties the group. */
    public synchronized void releaseAll() {
        // A layer queued for removal is still in layers, so it is released once here, and clearing
        // pendingRemoves keeps handleRemovedLayers from releasing it again.
        for (LSOCamLayer layer : layers) {
            layer.release();
        }
        for (LSOCamLayer layer : pendingAdds) {
            layer.release();
        }
        layers.clear();
        renderLayers.clear();
        pendingAdds.clear();
        pendingRemoves.clear();
        pendingPositions.clear();
    }

    public void releaseLayers() {
        releaseAll();
    }

    public synchronized List<LSOCamLayer> getLayers() {
        // Both getters return the internal lists, not copies, so later applies show through them;
        // in renderLayers index 0 is drawn first, at the bottom.
        return layers;
    }

    public synchronized List<LSOCamLayer> getRenderLayers() {
        return renderLayers;
    }

    /** The top-most visible, touchable layer whose rectangle holds the point, or null. */
    public synchronized LSOCamLayer getTouchLayer(float x, float y) {
        // Walks from the end because later entries are drawn on top; edges count as inside, so a
        // 100x50 rectangle at (10,20) holds the point (110,70).
        for (int i = renderLayers.size() - 1; i >= 0; i--) {
            LSOCamLayer layer = renderLayers.get(i);
            LSORect r = layer.getCurrentRectInView();
            if (layer.isVisible() && layer.getTouchEnable() && x >= r.x && x <= r.x + r.width && y >= r.y && y <= r.y + r.height) {
                return layer;
            }
        }
        return null;
    }

    /** Applies queued adds; true when any layer was added. */
    public synchronized boolean handleAddedLayers() {
        if (pendingAdds.isEmpty()) {
            return false;
        }
        for (LSOCamLayer layer : pendingAdds) {
            // New layers take the group's pause state and, when they have no limit of their own
            // (Long.MAX_VALUE), its maxDurationUs.
            layer.setPaused(paused);
            if (layer.maxDurationUs == Long.MAX_VALUE) {
                layer.setMaxDurationUs(maxDurationUs);
            }
            layers.add(layer);
            renderLayers.add(layer);
            // The layer is now in renderLayers, so setLayerPosition moves it instead of storing
            // the index again.
            Integer position = pendingPositions.remove(layer);
            if (position != null) {
                setLayerPosition(new LayerPosition(layer, position));
            }
            layer.onAdded();
        }
        pendingAdds.clear();
        return true;
    }

    public boolean addPendingLayers() {
        return handleAddedLayers();
    }

    /** Applies queued removes and releases those layers; true when any layer was removed. */
    public synchronized boolean handleRemovedLayers() {
        if (pendingRemoves.isEmpty()) {
            return false;
        }
        for (LSOCamLayer layer : pendingRemoves) {
            layers.remove(layer);
            renderLayers.remove(layer);
            layer.release();
        }
        pendingRemoves.clear();
        removedSinceAsked = true;
        return true;
    }

    public void removePendingLayers() {
        handleRemovedLayers();
    }

    /** Whether layers were removed since the last call. */
    public synchronized boolean hasRemovedLayers() {
        // Read and clear happen under one lock, so two callers never both see the same removal.
        boolean removed = removedSinceAsked;
        removedSinceAsked = false;
        return removed;
    }

    public synchronized void setPaused(boolean paused) {
        this.paused = paused;
        for (LSOCamLayer layer : layers) {
            layer.setPaused(paused);
        }
    }

    public synchronized void setMaxDurationUs(long durationUs) {
        // Overwrites the limit of every current layer, even one that had its own; only layers
        // applied later keep their own limit.
        maxDurationUs = durationUs;
        for (LSOCamLayer layer : layers) {
            layer.setMaxDurationUs(durationUs);
        }
    }

    public void initLayers(long durationUs) {
        setMaxDurationUs(durationUs);
    }

    /** Moves the layer to the given draw index (clamped); for a layer not yet added, once it is added. */
    public synchronized void setLayerPosition(LayerPosition position) {
        if (position.layer == null) {
            return;
        }
        // The index is read in the list without the layer and clamped to 0..size: with three other
        // layers, 7 puts it last at index 3 and -2 puts it first.
        if (renderLayers.remove(position.layer)) {
            renderLayers.add(Math.max(0, Math.min(position.position, renderLayers.size())), position.layer);
        } else {
            // A layer not in renderLayers keeps the index until handleAddedLayers applies it; a
            // later call overwrites it.
            pendingPositions.put(position.layer, position.position);
        }
    }

    public synchronized void updateTimeUs(long timeUs) {
        for (LSOCamLayer layer : renderLayers) {
            layer.updateTimeUs(timeUs);
        }
    }

    public void setCurrentTimeUs(long timeUs) {
        updateTimeUs(timeUs);
    }

    public synchronized void updateTextures() {
        for (LSOCamLayer layer : renderLayers) {
            if (layer.isVisible()) {
                layer.updateTexture();
            }
        }
    }

    public void updateLayerTextures() {
        updateTextures();
    }

    public synchronized void draw() {
        for (LSOCamLayer layer : renderLayers) {
            if (layer.isVisible()) {
                layer.draw();
            }
        }
    }

    public void drawLayers() {
        draw();
    }

    public void drawLayersForDataOut() {
        draw();
    }

    /** Draws every layer into the bound picture target. */
    public synchronized void drawForPicture() {
        for (LSOCamLayer layer : renderLayers) {
            if (layer.isVisible()) {
                // Each draw is bracketed by beginPictureDraw and endPictureDraw, in the same order
                // as draw.
                layer.beginPictureDraw();
                layer.draw();
                layer.endPictureDraw();
            }
        }
    }

    /** Ends a recorded frame; the layers here hold nothing across frames. */
    public void finishFrame() {
    }
}
