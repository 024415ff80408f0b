package com.zs.entities;

/**
 * The backend's reply envelope {"state":…,"data":{…}}, read with Gson.
 */
public class zs_State {
	private int state;
	private zs_Data data;

	public int getState() {
		return state;
	}

	public zs_Data getData() {
		return data;
	}
}
