/*
 * Checks at compile time the parameter types of methods marked Auditing, reporting a compiler
 * error on each parameter whose @Actor or @Targets sits on a type the audit code does not accept.
 * process looks up the allowed types once per round, walks every method annotated with Auditing in
 * that round, and tests each parameter against them through the compiler's Types utility.
 * Parameters carrying @Actor or @Targets on methods without Auditing are not examined.
 */
package com.lanvirio.audit.config;

import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.annotation.processing.SupportedSourceVersion;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.Types;
import javax.tools.Diagnostic;

@SupportedAnnotationTypes({"com.lanvirio.audit.config.audit.Actor", "com.lanvirio.audit.config.audit.Targets"})
@SupportedSourceVersion(SourceVersion.RELEASE_8)
public class AuditingAnnotationProcessor extends AbstractProcessor {

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        Types typeUtils = processingEnv.getTypeUtils();

        // Each lookup yields null when the class is not on the compile classpath; of these, only
        // the RequestFacade result is checked for null before use.
        TypeMirror actorEntityType = getTypeMirror("com.lanvirio.audit.dto.ActorEntity");
        TypeMirror targetEntityType = getTypeMirror("com.lanvirio.audit.dto.TargetEntity");
        TypeMirror requestFacadeType = getTypeMirror("org.apache.catalina.connector.RequestFacade");
        TypeMirror longType = getTypeMirror("java.lang.Long");
        TypeMirror uuidType = getTypeMirror("java.util.UUID");

        Set<? extends Element> methods = roundEnv.getElementsAnnotatedWith(
                processingEnv.getElementUtils().getTypeElement("com.lanvirio.audit.config.audit.Auditing"));

        for (Element methodElement : methods) {
            // Elements that are not methods have no parameters to check and are skipped.
            if (methodElement.getKind() != ElementKind.METHOD) continue;
            ExecutableElement method = (ExecutableElement) methodElement;

            for (VariableElement param : method.getParameters()) {
                TypeMirror paramType = param.asType();
                // The two flags are tested independently, so a parameter with both annotations
                // must pass both rules: a Long passes both, while an ActorEntity subclass that
                // does not extend TargetEntity fails the target check.
                boolean isActor = hasAnnotation(param, "com.lanvirio.audit.config.audit.Actor");
                boolean isTarget = hasAnnotation(param, "com.lanvirio.audit.config.audit.Targets");

                if (isActor) {
                    // Subclasses of ActorEntity pass, but RequestFacade and Long must match
                    // exactly. A subclass of RequestFacade or a primitive long is rejected, and
                    // RequestFacade counts only where it is on the compile classpath.
                    boolean valid = typeUtils.isSubtype(paramType, actorEntityType)
                            || (requestFacadeType != null && typeUtils.isSameType(paramType, requestFacadeType))
                            || typeUtils.isSameType(paramType, longType);
                    if(!valid) {
                        // Reporting at ERROR level against the parameter element makes the
                        // compiler point at that parameter and fail the build; the loop goes on,
                        // so every bad parameter in the round is reported.
                        processingEnv.getMessager().printMessage(Diagnostic.Kind.ERROR,
                                "Parameter annotated with @Actor must extend ActorEntity or be of type Long or RequestFacade",
                                param);
                    }
                }

                if (isTarget) {
                    // TargetEntity subclasses pass, while UUID and Long must match exactly, so a
                    // primitive long parameter is rejected here too.
                    boolean valid = typeUtils.isSubtype(paramType, targetEntityType)
                            || typeUtils.isSameType(paramType, uuidType)
                            || typeUtils.isSameType(paramType, longType);
                    if(!valid) {
                        processingEnv.getMessager().printMessage(Diagnostic.Kind.ERROR,
                                "Parameter annotated with @Target must extend TargetEntity or be of type UUID or Long",
                                param);
                    }
                }
            }
        }

        // Returning true claims Actor and Targets, so later processors are not asked to handle
        // them.
        return true;
    }

    private TypeMirror getTypeMirror(String className) {
        TypeElement element = processingEnv.getElementUtils().getTypeElement(className);
        return element != null ? element.asType() : null;
    }

    // Matches on the annotation type's printed name, which for a declared annotation is its fully
    // qualified name, so callers must pass the name in that form.
    private boolean hasAnnotation(Element element, String annotationClassName) {
        return element.getAnnotationMirrors().stream()
                .anyMatch(annotationMirror -> annotationMirror.getAnnotationType().toString().equals(annotationClassName));
    }
}
