/*
 * Boots the example web application and scans both the audit library's package and this one, so
 * the library's beans and these controllers load in one context.
 */
package com.lanvirio.example;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication(scanBasePackages = {"com.lanvirio.audit", "com.lanvirio.example"})
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }
}
