// Part of the REGEN publications API stand-in (RegenApiServer): reads the GraphQL document of one
// request (an optional "query Name($var: Type!)" header, then fields with aliases, arguments and
// sub-selections) and binds the arguments to the request's variables. A malformed document, a
// missing required variable or an argument of the wrong type is an IllegalArgumentException.
package regenapi;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class GraphQlDocument {
    private static final Pattern TOKEN = Pattern.compile(
            "\\s*(?:#[^\\n]*\\s*)*(\"(?:[^\"\\\\]|\\\\.)*\"|-?\\d+|[A-Za-z_][A-Za-z0-9_]*|\\.\\.\\.|[{}()\\[\\]:$!=,@])");

    final List<Field> selection;
    private final List<String> tokens = new ArrayList<>();
    private final JSONObject variables;
    private int at;

    GraphQlDocument(String text, JSONObject variables) {
        this.variables = variables;
        Matcher m = TOKEN.matcher(text);
        int end = 0;
        while (m.lookingAt()) {
            if (!m.group(1).equals(",")) {
                tokens.add(m.group(1));
            }
            end = m.end();
            m.region(end, text.length());
        }
        if (!text.substring(end).trim().isEmpty()) {
            throw new IllegalArgumentException("Syntax Error: unexpected \"" + text.substring(end).trim() + "\"");
        }
        if (peek("query")) {
            at++;
            if (!peek("{") && !peek("(")) {
                at++;
            }
            if (peek("(")) {
                definitions();
            }
        } else if (!peek("{")) {
            throw new IllegalArgumentException("Only queries are served, not \"" + next() + "\"");
        }
        selection = selectionSet();
        if (at != tokens.size()) {
            throw new IllegalArgumentException("Syntax Error: unexpected \"" + next() + "\"");
        }
    }

    /** ($name: Type!, ...): every required variable must come with the request. */
    private void definitions() {
        expect("(");
        while (!peek(")")) {
            expect("$");
            String name = next();
            expect(":");
            StringBuilder type = new StringBuilder();
            while (!peek(")") && !peek("$") && !peek("=")) {
                type.append(next());
            }
            if (peek("=")) {
                at++;
                value();
            }
            // A default value is parsed and then dropped, unlike in GraphQL, where a non-null
            // variable that has a default may be omitted and then takes that default. Here a
            // missing variable whose type ends in "!" still fails, and a missing variable with a
            // default reads as null.
            if (type.toString().endsWith("!") && variables.isNull(name)) {
                throw new IllegalArgumentException("Variable \"$" + name + "\" of required type \"" + type + "\" was not provided.");
            }
        }
        expect(")");
    }

    private List<Field> selectionSet() {
        expect("{");
        List<Field> fields = new ArrayList<>();
        while (!peek("}")) {
            String first = next();
            // Fragment spreads and directives both end here as syntax errors, though GraphQL
            // accepts both in a selection set.
            if (first.equals("...") || !Character.isJavaIdentifierStart(first.charAt(0))) {
                throw new IllegalArgumentException("Syntax Error: unexpected \"" + first + "\"");
            }
            Field field = new Field();
            field.name = first;
            if (peek(":")) {
                at++;
                field.alias = first;
                field.name = next();
            }
            if (peek("(")) {
                at++;
                while (!peek(")")) {
                    String name = next();
                    expect(":");
                    field.arguments.put(name, value());
                }
                expect(")");
            }
            if (peek("{")) {
                field.selection = selectionSet();
            }
            fields.add(field);
        }
        expect("}");
        return fields;
    }

    private Object value() {
        String token = next();
        if (token.equals("$")) {
            // A variable the operation never declared reads as null here, or as whatever the
            // request sent, where GraphQL rejects it.
            return variables.opt(next());
        }
        if (token.startsWith("\"")) {
            return token.substring(1, token.length() - 1).replace("\\\"", "\"").replace("\\\\", "\\");
        }
        if (token.matches("-?\\d+")) {
            return Integer.parseInt(token);
        }
        // List and input-object literals are not parsed, unlike GraphQL; any other bare word, enum
        // values included, comes back as its text.
        return token.equals("true") ? Boolean.TRUE : token.equals("false") ? Boolean.FALSE : token.equals("null") ? null : token;
    }

    private boolean peek(String token) {
        return at < tokens.size() && tokens.get(at).equals(token);
    }

    private String next() {
        if (at >= tokens.size()) {
            throw new IllegalArgumentException("Syntax Error: unexpected end of document");
        }
        return tokens.get(at++);
    }

    private void expect(String token) {
        String found = next();
        if (!found.equals(token)) {
            throw new IllegalArgumentException("Syntax Error: expected \"" + token + "\", found \"" + found + "\"");
        }
    }

    static final class Field {
        String name;
        String alias;
        final Map<String, Object> arguments = new LinkedHashMap<>();
        List<Field> selection;

        String key() {
            return alias != null ? alias : name;
        }

        int intArg(String argument, int fallback) {
            Object value = arguments.get(argument);
            if (value == null || value == JSONObject.NULL) {
                return fallback;
            }
            if (!(value instanceof Integer)) {
                throw new IllegalArgumentException("Argument \"" + argument + "\" of \"" + name + "\" must be an Int, not " + value);
            }
            return (Integer) value;
        }
    }
}
