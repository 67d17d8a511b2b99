/*
 * The result of the agentDataFetchFunc function; it carries only the status text.
 */
package com.pelmevan.sbfa.model;

public class Status {

	private final String sts;

	public Status(String sts) {
		this.sts = sts;
	}

	public String getSts() {
		return sts;
	}
}
