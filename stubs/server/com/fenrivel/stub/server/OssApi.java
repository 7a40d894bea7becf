// Stand-in for Aliyun OSS (stubs/server): the object store the app's OSS SDK client uploads to
// (com.androidnetworking.http.OssManager and avatalk/utils/OssManager: PutObjectRequest, endpoint
// CommConfig.OSS_ENDPOINT = this server). The SDK signs each request "Authorization: OSS <AccessKeyId>:<sig>"
// with the STS credentials ConfigApi hands out (v1/getSts, api/v1/aliyun/stsToken) and, the endpoint
// being an IP address and no OSS host, names bucket and object path-style: /<bucket>/<key>. StubServer
// hands such signed requests here under OBJECTS + bucket/key; the object is kept by its key. A PUT
// stores the body as the state's file of that key (served again below the image base, img/<key>); a GET
// or HEAD reads it back; a DELETE removes it.
package com.fenrivel.stub.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

final class OssApi implements StubServer.Module {

    /** Route folder StubServer puts signed object requests under. */
    static final String OBJECTS = "_oss/";

    @Override
    public void install(StubServer server) {
        server.routes().addPrefix(OBJECTS, this::object);
    }

    /** True for a request the OSS SDK signed ("Authorization: OSS id:signature"). */
    static boolean signed(String authorization) {
        return authorization != null && authorization.startsWith("OSS ") && authorization.indexOf(':') > 4;
    }

    private Object object(Call call) {
        String bucketAndKey = call.path.substring(OBJECTS.length());
        String key = bucketAndKey.indexOf('/') < 0 ? "" : bucketAndKey.substring(bucketAndKey.indexOf('/') + 1);
        String auth = call.header("authorization");
        State.Sts sts = call.state.sts(auth.substring(4, auth.indexOf(':')).trim());
        if (sts == null) return error(403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist.");
        if (!sts.securityToken.equals(call.header("x-oss-security-token"))) {
            return error(403, "InvalidSecurityToken", "The security token you provided is invalid.");
        }
        if (key.isEmpty()) return error(400, "InvalidObjectName", "The object name is empty.");
        switch (call.method) {
            case "PUT": {
                byte[] bytes = call.raw;
                String md5 = call.header("content-md5");
                byte[] digest = md5(bytes);
                if (md5 != null && !md5.equals(Base64.getEncoder().encodeToString(digest))) {
                    return error(400, "InvalidDigest", "The Content-MD5 you specified was invalid.");
                }
                call.state.putFile(key, bytes);
                return new Reply(200, "application/xml", new byte[0])
                        .header("ETag", "\"" + hex(digest).toUpperCase() + "\"")
                        .header("x-oss-request-id", call.state.randomHex(12));
            }
            case "GET":
            case "HEAD": {
                byte[] bytes = call.state.file(key);
                if (bytes == null) return error(404, "NoSuchKey", "The specified key does not exist.");
                return new Reply(200, "application/octet-stream", "HEAD".equals(call.method) ? new byte[0] : bytes)
                        .header("ETag", "\"" + hex(md5(bytes)).toUpperCase() + "\"");
            }
            case "DELETE":
                call.state.putFile(key, null);
                return new Reply(204, "application/xml", new byte[0]);
            default:
                return error(405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
        }
    }

    /** An OSS error answer ({@code <Error><Code>..}) as the SDK parses it into a ServiceException. */
    private static Reply error(int status, String code, String message) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>0</RequestId><HostId>127.0.0.1</HostId></Error>";
        return new Reply(status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] md5(byte[] bytes) {
        try {
            return MessageDigest.getInstance("MD5").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
