/*
 * Collects shared names, keys, defaults and status enums used across tracing: storage names,
 * path-like roots, propagation keys, config file names with their keys, annotation keys and type
 * labels. Several constants share the value "qtrace" (QTRACE_LOWER_CASE, ES_QTRACE_SPAN_TYPE,
 * DUBBO_TRACE_SWITCH_KEY and the bytes of HBASE_TABLE), so refer to them by name rather than
 * comparing values to tell them apart.
 */
package qunar.tc.qtracer;

import qunar.tc.qtracer.codec.Serializers;

public class Constants {

    /**
     * Held as ASCII byte arrays rather than strings.
     */
    public static final byte[] HBASE_TABLE = Serializers.ascii2byte("qtrace");
    public static final byte[] HBASE_FAMILY = Serializers.ascii2byte("t");

    public static final String SERVER_APP_NAME = "QTrace";

    public static final String QTRACE_LOWER_CASE = "qtrace";

    public static final String ES_QTRACE_SPAN_TYPE = "qtrace";
    public static final String ES_QTRACE_LOGGER_TYPE = "logger";

    public static final int ES_INDEX_KEEP_DAYS = 7;

    public static final String SERVER_ROOT = "/qtracer/server/group/default";

    public static final String LOGGER_ROOT = "/qtracer/log/group/default";

    /**
     * TRACE_ID is all lower case while TRACE_ID_IN_LOG is the mixed-case "QTraceId"; the two
     * strings are not interchangeable.
     */
    public static final String TRACE_ID = "qtraceid";

    /**
     * MUST_TRACE_ID holds the value "on" that pairs with the MUST_TRACE key.
     */
    public static final String MUST_TRACE = "mqtrace";

    public static final String MUST_TRACE_ID = "on";

    public static final String SPAN_ID = "qspanid";

    public static final String TRACE_ID_IN_LOG = "QTraceId";

    public static final String QCONFIG_SERVER_CONF_FILE_NAME = "server.properties";

    public static final String QCONFIG_SERVER_ES_BLACKLIST_FILE_NAME = "blacklist.properties";

    public static final String QCONFIG_SERVER_ZK_ADDRESS_KEY = "server.zkaddress";

    public static final String QCONFIG_TRACE_FILE_NAME = "qtrace.properties";

    public static final String QCONFIG_PERMIT_CONFIG_FILE_NAME = "permit.properties";

    public static final String QCONFIG_RECEIVER_NETTY_CONF_FILE_NAME = "receiver-netty.properties";

    /**
     * Receiver settings keys; the MS suffix in a name marks a value in milliseconds.
     */
    public static final String QCONFIG_RECEIVER_QUEUE_SIZE = "queueSize";

    public static final String QCONFIG_RECEIVER_BATCH_SIZE = "batchSize";

    public static final String QCONFIG_RECEIVER_CONNECTION_TIMEOUT = "connectionTimeoutMS";

    public static final String QCONFIG_RECEIVER_READ_IDLE = "readerIdleMS";

    public static final String QCONFIG_RECEIVER_WRITE_IDLE = "writerIdleMS";

    public static final String QCONFIG_RECEIVER_ALL_IDLE = "allIdleMS";

    public static final String QCONFIG_RECEIVER_CLOSE_DELAY = "closeDelayMS";

    /**
     * Key that Filter.hasPermit looks up in permit.properties as the global switch; a missing
     * value counts as on.
     */
    public static final String QCONFIG_PERMIT_SWITCH = "switch";

    /**
     * Sample rate key; the two int constants below name its never (0) and always (1) settings.
     */
    public static final String QCONFIG_TRACE_SAMPLE_RATE = "sampleRate";

    /**
     * Placeholder trace and span ids for calls that carry no real id.
     */
    public static final String DO_NOT_TRACE_TRACEID = "DO_NOT_HAVA_TRACEID";

    public static final int QCONFIG_NERVER_SAMPLE_RATE = 0;

    public static final int QCONFIG_ALWAYS_SAMPLE_RATE = 1;

    public static final String DO_NOT_TRACE_SPANID = "DO_NOT_HAVE_SPANID";

    /**
     * Span id given to the root of a trace.
     */
    public static final String ROOT_SPANID = "1";

    public static final String EXCEPTION_KEY = "exception";

    public static final String FLUME_PLUGIN_QUERY_SERVER_LINK_KEY = "queryServerLink";
    public static final String FLUME_PLUGIN_QTRACER_HASH_RESULT = "qtracehashresult";

    /**
     * Stages of an HTTP call from start to completion, with EXCEPTIONAL as the failure end state.
     */
    public enum HttpStatus {
        STARTED, STATUS_RECEIVED, HEADER_RECEIVED, COMPLETED, EXCEPTIONAL
    }

    /**
     * Stages on both sides of a Dubbo call: CONSUMER_* on the caller, PROVIDER_* on the callee.
     */
    public enum DubboStatus {
        CONSUMER_SENT, CONSUMER_RECEIVED, CONSUMER_EXCEPTION, PROVIDER_RECEIVED, PROVIDER_COMPLETED, PROVIDER_EXCEPTION
    }

    public static final String HTTP_HEADER_APP_NAME = "QApp-Name";

    public static final String HTTP_HEADER_TOKEN = "QApp-Token";

    public static final String HTTP_ANNO_REQ_URL = "http_request_url";

    public static final String HTTP_ANNO_REQ_HEADER = "http_request_header";

    public static final String HTTP_ANNO_REQ_METHOD = "http_request_method";

    public static final String HTTP_ANNO_REQ_BODY = "http_request_body";

    public static final String HTTP_ANNO_RESP_STAT = "http_response_stat";

    public static final String HTTP_ANNO_RESP_HEADER = "http_response_header";

    public static final String DUBBO_ANNON_URL = "dubbo_url";

    public static final String DUBBO_ANNON_REMOTE_ADDR = "dubbo_remote_addr";

    public static final String DUBBO_ANNON_REMOTE_HOST = "dubbo_remote_host";

    public static final String DUBBO_TRACE_SWITCH_KEY = "qtrace";

    /**
     * Stages of a Redis command: send, sent, receive.
     */
    public static enum RedisStatus{
    	SEND,SENT,RECEIVE
    }
    /**
     * Keys naming database statement settings: SQL text, fetch size, query timeout, max rows and
     * auto commit.
     */
    public static final String QDB_TRACE_SQL_KEY = "SQL";

    public static final String QDB_TRACE_FETCH_SIZE_KEY = "FetchSize";

    public static final String QDB_TRACE_QUERY_TIMEOUT_KEY = "QueryTimeout";

    public static final String QDB_TRACE_MAX_ROWS_KEY = "MaxRows";

    public static final String QDB_TRACE_AUTO_COMMIT_KEY = "AutoCommit";

    /**
     * QTRACE_STATUS is the key; OK and ERROR are its two values.
     */
    public static final String QTRACE_STATUS = "QTRACE_STATUS";
    public static final String QTRACE_STATUS_OK = "OK";
    public static final String QTRACE_STATUS_ERROR = "ERROR";

	/**
	 * QTRACE_TYPE is the key and the constants below are its values, one per client type, with
	 * QTRACE as the default.
	 */
	public static final String QTRACE_TYPE = "QTRACE_TYPE";
	public static final String QTRACE_TYPE_ASYNCHTTP = "ASYNC_HTTP";
	public static final String QTRACE_TYPE_HTTP = "HTTP";
	public static final String QTRACE_TYPE_QCLIENT_DB = "QCLIENT_DB";
	public static final String QTRACE_TYPE_QMQ = "QMQ";
	public static final String QTRACE_TYPE_REDIS = "REDIS";
	public static final String QTRACE_TYPE_DEFAULT = "QTRACE";
	public static final String QTRACE_TYPE_DUBBO = "DUBBO";

	public static final String QTRACE_EMPTY="";
	public static final String QTRACE_IP="IP";


	/**
	 * Keys for the local host address and name, plus the application key qap.
	 */
	public static final String QTRACE_LOCAL_HOSTADDRESS = "QTRACE_LOCAL_HOSTADDRESS";
	public static final String QTRACE_LOCAL_HOSTNAME = "QTRACE_LOCAL_HOSTNAME";
	public static final String QTRACE_APPLICATION = "qap";

}
