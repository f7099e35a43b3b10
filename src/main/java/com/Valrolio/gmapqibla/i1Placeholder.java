package com.Valrolio.gmapqibla;

/**
 * The type of GmapQibla.unusedMarker, which nothing sets or reads.
 */
public final class i1Placeholder {
}
