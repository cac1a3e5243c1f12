/*
 * One element of the top-level array in assets/content.json, holding its channels in file order.
 */
package com.vellanex.grade10chemistry;

import java.util.ArrayList;

/** One root of assets/content.json: its channels. */
public class RootBean {
	private ArrayList<ChannelBean> rootchannelBeans = new ArrayList<ChannelBean>();

	public ArrayList<ChannelBean> getRootchannelBeans() {
		return rootchannelBeans;
	}
}
