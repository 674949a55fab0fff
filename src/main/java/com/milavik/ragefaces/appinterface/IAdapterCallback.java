package com.milavik.ragefaces.appinterface;

import android.os.Bundle;

/**
 * Lets an adapter tell its screen what was chosen in one of its cells.
 */
public interface IAdapterCallback {
	void adapterCallback(Bundle bundle);
}
