/*
 * Describes one route (a path template, its target class, a type and a priority) and matches
 * request paths against it. The constructor turns the template into a regular expression with
 * buildPathRegex and compiles it into pattern. It records each variable segment's name in
 * paramNames in the same order as its capturing group. matchesPath accepts a path that equals the
 * template exactly or fully matches the regex. Once a URI matches, extractParams merges the
 * variables read by extractPathParams with the query values decoded by parseQuery.
 */
package com.vallenix.android.router.model;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import unnamed.StringUtils;

/**
 * 路由元数据
 */
public class RouteMeta {
    public Type type;
    public Class<?> clazz;
    public String path;
    public String pathRegex;
    public Pattern pattern;
    public List<String> paramNames;
    public int priority;

    /**
     * 路由类型
     */
    public enum Type {

        /**
         * Each constant pairs an integer code with the fully qualified name of a base class, held
         * as a plain string.
         */
        ACTIVITY(0, "android.app.Activity"),
        ROUTING(1, "com.vallenix.android.router.IRouting");

        public int type;
        public String clazz;

        Type(int type, String clazz) {
            this.type = type;
            this.clazz = clazz;
        }
    }

    public Class getClazz() {
        return clazz;
    }

    public String getPath() {
        return path;
    }

    public int getPriority() {
        return priority;
    }

    public Type getType() {
        return type;
    }

    public RouteMeta() {}

    /**
     * 创建路由匹配规则
     * 根据template构造正则表达式
     * 如果templete中有变量 通过paramNames记录
     */
    public static String buildPathRegex(String template, List<String> paramNames) {
        // String.split drops trailing empty strings, so "/a/b/" gives the same segments as "/a/b".
        // The leading empty segment of "/home" is kept and joined back in, which rebuilds "/home".
        String[] pathSegments = template.split("/");
        List<String> regexSegments = new ArrayList<>();

        for (int i = 0; i < pathSegments.length; i++) {
            String segment = pathSegments[i];
            if (StringUtils.isEmpty(segment)) {
                regexSegments.add("");// for path start with '/'
                continue;
            }
            if (segment.startsWith("{") && segment.endsWith("}")) {
                String segmentRegex = null;
                int colonIndex = segment.indexOf(":");
                // For "{centerId:\d+}" the colon is at index 9, so the regex taken is "\d+". The
                // name becomes "centerId" and the segment becomes "(\d+)".
                if (colonIndex > 0) {
                    segmentRegex = segment.substring(colonIndex + 1, segment.length() - 1);
                }
                if (StringUtils.isEmpty(segmentRegex)) {
                    paramNames.add(segment.substring(1, segment.length() - 1));
                    // Without a custom regex the variable matches one or more letters, digits,
                    // underscores or hyphens, so "{token}" becomes "([a-zA-Z0-9_-]+)".
                    regexSegments.add("([a-zA-Z0-9_-]+)");// 默认方案
                } else {
                    paramNames.add(segment.substring(1, colonIndex));
                    regexSegments.add(String.format("(%s)", segmentRegex));// 变量 使用正则表达式
                }
            } else {
                regexSegments.add(segment);// 常量
            }
        }

        return StringUtils.join(regexSegments, "/");
    }

    public boolean matchesUri(URI uri) {
        return matchesPath(uri.getPath());
    }

    public boolean matchesPath(String uriPath) {
        if (uriPath.equals(path)) {
            return true;
        }
        // String.matches needs the whole path to match. "/bszx/room/7/15" matches
        // "/bszx/room/([a-zA-Z0-9_-]+)/([a-zA-Z0-9_-]+)", but "/bszx/room/7/15/x" does not.
        return uriPath.matches(pathRegex);
    }

    public Map<String, Object> extractParams(URI uri) {
        Map<String, Object> params = new HashMap<>();
        if (!matchesUri(uri)) {
            return params;
        }
        if (uri.getPath() != null) {
            params.putAll(extractPathParams(uri.getPath()));
        }
        if (uri.getQuery() != null) {
            // Query values are added after path variables, so a query key with a path variable's
            // name replaces that variable. The raw query is passed so that parseQuery does the
            // decoding.
            params.putAll(parseQuery(uri.getRawQuery()));
        }
        return params;
    }

    public Map<String, Object> extractPathParams(String uriPath) {
        Map<String, Object> params = new HashMap<>();
        if (pattern == null) {
            return params;
        }
        Matcher matcher = pattern.matcher(uriPath);
        while (matcher.find()) {
            // Group i+1 goes to the i-th recorded name, which relies on each variable segment
            // adding exactly one capturing group. For "/bszx/room/7/15" this gives zixiId=7 and
            // lessonId=15.
            for (int i = 0; i < matcher.groupCount() && i < paramNames.size(); i++) {
                params.put(paramNames.get(i), matcher.group(i + 1));
            }
        }
        return params;
    }

    public static Map<String, String> parseQuery(String query) {
        Map<String, String> queries = new HashMap<>();

        if (query == null || query.length() == 0) {
            return queries;
        }
        String[] nvps = query.split("&");
        for (int i = 0; i < nvps.length; i++) {
            String nvp = nvps[i];
            String[] nv = nvp.split("=");
            // Only pairs that split into exactly two parts are kept. In "a=1&b&c=x=y" only a is
            // stored, and "a=" is dropped as well. Keys are not decoded, and a later duplicate key
            // overwrites an earlier one.
            if (nv.length == 2) {
                try {
                    queries.put(nv[0], URLDecoder.decode(nv[1], "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return queries;
    }

    public RouteMeta(String path, int priority, Class<?> clazz, Type type) {
        this.path = path;
        this.priority = priority;
        this.clazz = clazz;
        this.type = type;
        // The list must exist before buildPathRegex fills it. If compiling fails, pathRegex is
        // already set while pattern stays null, and extractPathParams then returns an empty map.
        paramNames = new ArrayList();
        try {
            pathRegex = buildPathRegex(path, paramNames);
            pattern = Pattern.compile(pathRegex);
        } catch (PatternSyntaxException e) {
            e.printStackTrace();
        }
    }
}
