/*
 * Answer to an exit request: the player either confirmed leaving or chose to stay.
 */
package com.u8.sdk.extend;

public interface U8ExitListener {

	void onExitConfirm();

	void onExitCancel();
}
