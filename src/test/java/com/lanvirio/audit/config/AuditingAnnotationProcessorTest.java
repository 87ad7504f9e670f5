/*
 * Writes a HostService source into a temporary directory and compiles it with the system Java
 * compiler, so the library's annotation processor runs the way it would in a host build. Each test
 * puts one @Auditing method with the given parameter list into the source, then checks the compile
 * result and searches the collected diagnostics for the processor's message. The collector is an
 * instance field, so diagnostics from several compiles within one test accumulate.
 */
package com.lanvirio.audit.config;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job 11: a host's compile, with the library on its classpath, finds the processor registered in
 * the jar and checks the types of @Actor and @Targets parameters.
 */
class AuditingAnnotationProcessorTest {

    @TempDir
    Path dir;

    private final DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<>();

    private boolean compileHostMethod(String parameters) throws Exception {
        // Defaults to the running test's own classpath.
        return compileHostMethod(parameters, System.getProperty("java.class.path"));
    }

    private boolean compileHostMethod(String parameters, String classpath) throws Exception {
        Path source = dir.resolve("HostService.java");
        // The wildcard import brings in @Auditing, @Actor and @Targets, and the parameter text is
        // pasted into the method signature verbatim.
        Files.writeString(source, "import com.lanvirio.audit.config.audit.*;\n"
                + "public class HostService {\n"
                + "    @Auditing(event = \"user.update\")\n"
                + "    public void update(" + parameters + ") { }\n"
                + "}\n");
        // getSystemJavaCompiler returns null on a runtime without a compiler, so these tests need
        // a JDK.
        JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager files = compiler.getStandardFileManager(diagnostics, null, null)) {
            // No processor option is passed, so the compiler discovers processors from the
            // classpath. call() returns false when any error is reported.
            return compiler.getTask(null, files, diagnostics,
                    List.of("-classpath", classpath, "-d", dir.toString()),
                    null, files.getJavaFileObjects(source)).call();
        }
    }

    private boolean reported(String message) {
        // Matches any diagnostic whose default-locale message contains the given text.
        return diagnostics.getDiagnostics().stream().anyMatch(d -> d.getMessage(null).contains(message));
    }

    @Test
    void actorOfAWrongTypeFailsTheHostsCompile() throws Exception {
        assertFalse(compileHostMethod("@Actor String who"));
        assertTrue(reported("Parameter annotated with @Actor must extend ActorEntity or be of type Long or RequestFacade"));
    }

    @Test
    void targetsOfAWrongTypeFailsTheHostsCompileWithoutAnyActor() throws Exception {
        assertFalse(compileHostMethod("@Targets String what"));
        assertTrue(reported("Parameter annotated with @Target must extend TargetEntity or be of type UUID or Long"));
    }

    @Test
    void allowedTypesCompile() throws Exception {
        assertTrue(compileHostMethod("@Actor Long who, @Targets java.util.UUID what"), diagnostics.getDiagnostics().toString());
        assertTrue(compileHostMethod("@Actor com.lanvirio.audit.dto.ActorEntity who, "
                + "@Targets com.lanvirio.audit.dto.TargetEntity what, @Targets Long id"), diagnostics.getDiagnostics().toString());
    }

    @Test
    void aHostWithoutTomcatOnItsClasspathGetsTheSameCheck() throws Exception {
        // Drops every classpath entry whose path contains "tomcat", and the processor must still
        // accept Long and reject String.
        String withoutTomcat = Arrays.stream(System.getProperty("java.class.path").split(File.pathSeparator))
                .filter(entry -> !entry.contains("tomcat")).collect(Collectors.joining(File.pathSeparator));
        assertTrue(compileHostMethod("@Actor Long who", withoutTomcat), diagnostics.getDiagnostics().toString());
        // The diagnostics from the successful compile above stay in the collector, but that
        // compile reported no such error, so the message found comes from this compile.
        assertFalse(compileHostMethod("@Actor String who", withoutTomcat));
        assertTrue(reported("Parameter annotated with @Actor must extend ActorEntity or be of type Long or RequestFacade"));
    }
}
