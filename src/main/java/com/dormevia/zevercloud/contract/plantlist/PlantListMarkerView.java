/*
 * Declares no methods; it only gives a StateView its own contract type.
 */
package com.dormevia.zevercloud.contract.plantlist;

import com.dormevia.zevercloud.base.mvp.StateView;

public interface PlantListMarkerView extends StateView {
}
