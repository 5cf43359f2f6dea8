package com.lansosdk.box;

/** A layer of the composition, as handed out by the touch look-ups. */
public interface ILayerInterface {
}
