/*
 * Contract for a console display call and for the test string that the function bean appends.
 */
package com.pelmevan.sbfa.service;

public interface TestService {

	void display();
	
	String getTestData();
	
}
