/*
 * The work item handed to the agentDataFetchFunc function; it carries only a name.
 */
package com.pelmevan.sbfa.model;

public class Job {

	private final String name;

	public Job(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
