/*
 * Boots the Spring context and exposes one Function bean that turns a Job into a Status, which the
 * timer handler invokes. The Status text joins the job name with the TestService test string, and
 * that string carries the two configured datasource property values.
 */
package com.pelmevan.sbfa;

import com.pelmevan.sbfa.model.Job;
import com.pelmevan.sbfa.model.Status;
import com.pelmevan.sbfa.service.TestService;

import java.util.function.Function;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.web.bind.annotation.RestController;

@SpringBootApplication
@RestController
public class SbFaApplication {

	/**
	 * Starts Spring Boot from this class, so component scanning of its package and subpackages
	 * picks up TestServiceImpl.
	 */
	public static void main(String[] args) throws Exception {
		SpringApplication.run(SbFaApplication.class, args);
	}
	
	@Autowired
	TestService testService;
	
	/**
	 * Neither property has a default, so startup fails if either placeholder cannot be resolved.
	 */
	@Value("${datasource.jdc.url}")
	private String url;
	
	@Value("${datasource.jdc.username}")
	private String username;
	
	@Bean
	public Function<Job, Status> agentDataFetchFunc() {
		// This print runs once, when the bean is created, and not on each invocation.
		System.out.println("Test String from TestServiceImpl\n"
				+ "demokey : "+url
				+ "\n\t edpsdashboard : "+username);
		// Each call reads getTestData afresh, so a Job named "X" yields "X.......Running***Test
		// String from TestServiceImpl" followed by the two property lines.
		return job -> new Status(job.getName() + ".......Running***"+testService.getTestData());
	}
}
