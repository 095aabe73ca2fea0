/*
 * Queries an iris matcher web service for its state and, when it reports READY, for its
 * performance metrics, and prints both to standard output as a text report. Each public method
 * builds a new IrisMatcherService from the stored id and URL, calls initialize to get a binding
 * stub, and passes that stub to the remote calls, so no connection is shared between calls. Both
 * methods print the same report and differ only in which response they return. Failures are caught
 * and printed inside each method, so callers get null or a partial result rather than an
 * exception.
 */
package ralnobex;

import external.ralnobex32.build42.SMIrisWebService.GetPerformanceMetricsResponse;
import external.ralnobex32.build42.SMIrisWebService.GetServerStateResponse;
import external.ralnobex32.build42.SMIrisWebService.NodeInformation;
import external.ralnobex32.build42.SMIrisWebService.SMIrisWebServiceLocator;
import external.ralnobex32.build42.SMIrisWebService.SMIrisWebServiceSoap_BindingStub;
import external.ralnobex32.build42.SMIrisWebService.ServerState;

import javax.xml.rpc.Stub;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class IrisStatisticsService {
    Log log = LogFactory.getLog(IrisStatisticsService.class);

    private String webServiceURL;
    private String id;
    SMIrisWebServiceLocator seloc = null;
    Stub st = null;

    /**
     * Only stores the endpoint URL; nothing is contacted until a method is called. The id is set
     * to the same literal on every instance and is passed to each IrisMatcherService that is
     * created.
     */
    public IrisStatisticsService(String webServiceURL) {
        id = "ABC";
        this.webServiceURL = webServiceURL;
    }

    /**
     * Returns the server state response, or null if building the service, initialize or the state
     * call fails; the node table is printed only when the state is READY.
     */
    public GetServerStateResponse getServerState() throws Exception {
        GetServerStateResponse serverStateObj = null;
        try {

            IrisMatcherService matcherObj = null;
            SMIrisWebServiceSoap_BindingStub matcherBindingStub = null;
            try {
                // A new service and stub are made on every call, so each report costs one
                // initialize plus one or two remote calls.
                matcherObj = new IrisMatcherService(id, webServiceURL);
                matcherBindingStub = matcherObj.initialize();

                GetServerStateResponse serv_st_resp = matcherObj.getServerState(matcherBindingStub);
                // Assigned before any printing, so a later failure while printing the counters or
                // the node table still returns the state.
                serverStateObj = serv_st_resp;
                // Labels are padded to 30 columns; the state is left-justified in 7 columns and
                // the counters are right-justified in 7.
                System.out.println(String.format("%-30s = %-7s", "Server Status ", serv_st_resp.getState().getValue()));
                System.out.println(String.format("%-30s = %7s", "EnrollSubjectLimit ", serv_st_resp.getEnrollSubjectLimit()));
                System.out.println(String.format("%-30s = %7s", "EnrollEncodeLimit ", serv_st_resp.getEnrollEncodeLimit()));
                System.out.println();
                System.out.println(String.format("%-30s = %7s", "EnrollEncodeCounter ", serv_st_resp.getEnrollEncodeCounter()));
                System.out.println(String.format("%-30s = %7s", "EnrollSubjectCounter ", serv_st_resp.getEnrollSubjectCounter()));

                if (serv_st_resp.getState().equals(ServerState.READY)) {
                    GetPerformanceMetricsResponse perf_m_resp = matcherObj.getPerformanceMetrics(matcherBindingStub);
                    System.out.println("Server Status = " + perf_m_resp.get_return().getValue());
                    NodeInformation[] nodesInfo = perf_m_resp.getNodeInfo();
                    // A null node array throws NullPointerException here, and the catch below
                    // prints it.
                    System.out.println("Matcher Node Count: " + nodesInfo.length + "\n");
                    String title = "Nodes Information";
                    // Centres the title in an 80-column rule. With the 17-character title, (80 -
                    // 17) / 2 = 31 dashes go before it, and the second loop runs x from 49 to 80
                    // for 32 dashes, giving 31 + 17 + 32 = 80.
                    for (int x = 1; x <= (80 - title.length()) / 2; x++) {
                        System.out.print("-");
                    }
                    System.out.print(title);
                    for (int x = (80 - ((80 - title.length()) / 2)); x <= 80; x++) {
                        System.out.print("-");
                    }
                    System.out.println();
                    // Four left-justified 20-column fields joined by single spaces make each row
                    // 83 characters, wider than the 80-dash rule.
                    System.out.println(String.format("%-20s %-20s %-20s %-20s", "IP Address", "Node Number", "Version", "Name"));
                    for (int x = 1; x <= 80; x++) {
                        System.out.print("-");
                    }
                    System.out.println();
                    for (int j = 0; j < nodesInfo.length; j++) {
                        System.out.println(String.format("%-20s %-20s %-20s %-20s", nodesInfo[j].getNodeIP(), nodesInfo[j].getNodeNumber(), nodesInfo[j].getVersion(), nodesInfo[j].getNodeName()));
                    }
                }
            } catch (Exception e) {
                // Prints the stack trace and continues, so no exception from this block reaches
                // the caller.
                e.printStackTrace();
            }
            matcherObj = null;
            matcherBindingStub = null;

        } catch (Exception _ex) {
            _ex.printStackTrace();
        }
        return serverStateObj;
    }
    /**
     * Prints the same report as getServerState but returns the metrics response. The result is
     * null when the state is not READY or when any call before the metrics call fails.
     */
    public GetPerformanceMetricsResponse getPerformanceMetrics() throws Exception {
        GetPerformanceMetricsResponse perf_m_resp = null;
        try {

            IrisMatcherService matcherObj = null;
            SMIrisWebServiceSoap_BindingStub matcherBindingStub = null;
            try {
                matcherObj = new IrisMatcherService(id, webServiceURL);
                matcherBindingStub = matcherObj.initialize();

                GetServerStateResponse serv_st_resp = matcherObj.getServerState(matcherBindingStub);
                System.out.println(String.format("%-30s = %-7s", "Server Status ", serv_st_resp.getState().getValue()));
                System.out.println(String.format("%-30s = %7s", "EnrollSubjectLimit ", serv_st_resp.getEnrollSubjectLimit()));
                System.out.println(String.format("%-30s = %7s", "EnrollEncodeLimit ", serv_st_resp.getEnrollEncodeLimit()));
                System.out.println();
                System.out.println(String.format("%-30s = %7s", "EnrollEncodeCounter ", serv_st_resp.getEnrollEncodeCounter()));
                System.out.println(String.format("%-30s = %7s", "EnrollSubjectCounter ", serv_st_resp.getEnrollSubjectCounter()));

                if (serv_st_resp.getState().equals(ServerState.READY)) {
                    // Assigned before the node table is printed, so a failure while printing still
                    // returns the metrics.
                    perf_m_resp = matcherObj.getPerformanceMetrics(matcherBindingStub);
                    System.out.println("Server Status = " + perf_m_resp.get_return().getValue());
                    NodeInformation[] nodesInfo = perf_m_resp.getNodeInfo();
                    System.out.println("Matcher Node Count: " + nodesInfo.length + "\n");
                    String title = "Nodes Information";
                    for (int x = 1; x <= (80 - title.length()) / 2; x++) {
                        System.out.print("-");
                    }
                    System.out.print(title);
                    for (int x = (80 - ((80 - title.length()) / 2)); x <= 80; x++) {
                        System.out.print("-");
                    }
                    System.out.println();
                    System.out.println(String.format("%-20s %-20s %-20s %-20s", "IP Address", "Node Number", "Version", "Name"));
                    for (int x = 1; x <= 80; x++) {
                        System.out.print("-");
                    }
                    System.out.println();
                    for (int j = 0; j < nodesInfo.length; j++) {
                        System.out.println(String.format("%-20s %-20s %-20s %-20s", nodesInfo[j].getNodeIP(), nodesInfo[j].getNodeNumber(), nodesInfo[j].getVersion(), nodesInfo[j].getNodeName()));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            matcherObj = null;
            matcherBindingStub = null;

        } catch (Exception _ex) {
            _ex.printStackTrace();
        }
        return perf_m_resp;
    }
}
