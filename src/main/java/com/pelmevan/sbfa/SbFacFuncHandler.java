/*
 * Runs on a timer, sends a fixed Job through the Spring function adapter, and logs the Status that
 * comes back. The function name matches the agentDataFetchFunc bean.
 */
package com.pelmevan.sbfa;

import com.pelmevan.sbfa.model.Job;
import com.pelmevan.sbfa.model.Status;
import com.microsoft.azure.functions.ExecutionContext;
import com.microsoft.azure.functions.annotation.FunctionName;
import com.microsoft.azure.functions.annotation.TimerTrigger;

import org.springframework.cloud.function.adapter.azure.AzureSpringBootRequestHandler;

public class SbFacFuncHandler extends AzureSpringBootRequestHandler<Job, Status> {
    
    @FunctionName("agentDataFetchFunc")
    public void keepAlive(
        @TimerTrigger(name = "agentDataFetchFuncTrigger", schedule = "0 */1 * * * *") String timerInfo,
        ExecutionContext context) {
        Status status = handleRequest(new Job("Agent Data Fetch Job"), context);
        context.getLogger().info("Azure function status(sbFaFunc): " + status.getSts());
    }
}
