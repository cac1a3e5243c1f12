/*
 * The whole loaded subject; MakeApp fills appobj with its modules in file order.
 */
package com.vellanex.grade10chemistry;

import java.util.ArrayList;

/** The loaded subject: one AppBean per module. */
public class WinBean {
	public ArrayList<AppBean> appobj = new ArrayList<AppBean>();
}
