/*
 * Runs each job through the real Spring context: startup and its printed lines, the
 * agentDataFetchFunc bean, TestService.display, one timer tick of SbFacFuncHandler, and a start
 * whose datasource properties cannot be resolved.
 */
package com.pelmevan.sbfa;

import static org.junit.jupiter.api.Assertions.*;

import com.microsoft.azure.functions.ExecutionContext;
import com.pelmevan.sbfa.model.Job;
import com.pelmevan.sbfa.model.Status;
import com.pelmevan.sbfa.service.TestService;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.NestedExceptionUtils;

@SpringBootTest
@ExtendWith(OutputCaptureExtension.class)
class SbFaApplicationTests {

	/**
	 * Shared middle of every expected output: the tests append the username, "sbfa" from the
	 * default configuration or "other" when overridden on the command line.
	 */
	private static final String DATA = "Test String from TestServiceImpl\ndemokey : jdbc:postgresql://localhost:5432/sbfa\n\t edpsdashboard : ";

	@Autowired
	ApplicationContext context;

	@Autowired
	TestService testService;

	@Test
	void startPrintsConfiguredAndOverriddenValuesOnce(CapturedOutput output) {
		// Starts a second context with the username overridden; try-with-resources closes it
		// before the captured output is counted.
		try (ConfigurableApplicationContext started = SpringApplication.run(SbFaApplication.class, "--datasource.jdc.username=other")) {
			started.getBean("agentDataFetchFunc", Function.class).apply(new Job("X"));
		}
		// With limit -1, split keeps trailing empty pieces, so pieces minus one is the occurrence
		// count: one occurrence gives two pieces, which gives 1, so the line must appear exactly
		// once.
		assertEquals(1, output.getOut().split(DATA + "other", -1).length - 1);
	}

	@Test
	@SuppressWarnings("unchecked")
	void functionBeanJoinsJobNameAndTestData() {
		Function<Job, Status> func = context.getBean("agentDataFetchFunc", Function.class);
		// Expected status is the job name, then ".......Running***", then DATA and the default
		// username.
		assertEquals("X.......Running***" + DATA + "sbfa", func.apply(new Job("X")).getSts());
	}

	@Test
	void displayPrintsItsLine(CapturedOutput output) {
		testService.display();
		assertTrue(output.getOut().contains("***************Inside TestServiceImpl display method***************************"));
	}

	@Test
	void startFailsNamingTheUnresolvedPlaceholder() {
		// With config name "none", no application properties load, so the datasource.jdc.*
		// placeholders stay unresolved and startup throws.
		Exception e = assertThrows(Exception.class, () -> SpringApplication.run(SbFaApplication.class, "--spring.config.name=none"));
		// The root cause's message names the unresolved key, so only its prefix is checked.
		assertTrue(NestedExceptionUtils.getMostSpecificCause(e).getMessage().contains("'datasource.jdc."));
	}

	@Test
	void timerTickLogsTheStatus() {
		System.setProperty("MAIN_CLASS", SbFaApplication.class.getName());
		List<String> logged = new ArrayList<>();
		// Anonymous logger whose handler records each message, so the test can read what keepAlive
		// logs.
		Logger logger = Logger.getAnonymousLogger();
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) { logged.add(record.getMessage()); }
			public void flush() {}
			public void close() {}
		});
		// Minimal ExecutionContext: only the logger, invocation id and function name are supplied.
		new SbFacFuncHandler().keepAlive("tick", new ExecutionContext() {
			public Logger getLogger() { return logger; }
			public String getInvocationId() { return "1"; }
			public String getFunctionName() { return "agentDataFetchFunc"; }
		});
		// Expects the logged text to hold the status for the job name "Agent Data Fetch Job",
		// built the same way as in the function-bean test.
		assertTrue(logged.contains("Azure function status(sbFaFunc): Agent Data Fetch Job.......Running***" + DATA + "sbfa"));
	}
}
