/*
 * Registered under the bean name testService, it builds its test string from the same two
 * datasource properties that the application class reads.
 */
package com.pelmevan.sbfa.service;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component("testService")
public class TestServiceImpl implements TestService {

	@Value("${datasource.jdc.url}")
	private String url;
	
	@Value("${datasource.jdc.username}")
	private String username;
	
	@Override
	public void display() {
		System.out.println("***************Inside TestServiceImpl display method***************************");
	}

	@Override
	public String getTestData() {
		
		// The tab before edpsdashboard indents the third line when the string is printed.
		return "Test String from TestServiceImpl\n"
				+ "demokey : "+url
				+ "\n\t edpsdashboard : "+username;
	}

}
