/*
 * Stand-in for the Azure Functions host, which can't run here: it plays one timer tick of the
 * agentDataFetchFunc function by calling SbFacFuncHandler.keepAlive once, with a console logger.
 */
import com.microsoft.azure.functions.ExecutionContext;
import com.pelmevan.sbfa.SbFacFuncHandler;

import java.util.UUID;
import java.util.logging.Logger;

public class AzureFunctionsHost {

    public static void main(String[] args) {
        String invocationId = UUID.randomUUID().toString();
        new SbFacFuncHandler().keepAlive("timer tick", new ExecutionContext() {
            public Logger getLogger() { return Logger.getLogger("agentDataFetchFunc"); }
            public String getInvocationId() { return invocationId; }
            public String getFunctionName() { return "agentDataFetchFunc"; }
        });
    }
}
