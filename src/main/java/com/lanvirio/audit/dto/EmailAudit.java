/*
 * Lombok generates accessors, equals, a builder and both constructors for this record of one email
 * audit, which pairs a general Audit with recipients, sender, subject, classification, template
 * and send outcome.
 */
package com.lanvirio.audit.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.extern.slf4j.Slf4j;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Slf4j
public class EmailAudit implements IAudit {
    private Audit audit;
    private Long customerId;
    private String recipientEmail;
    private String ccEmails;
    private String bccEmails;
    private String fromEmail;
    private String senderName;
    private String subject;
    private String emailType;
    private String emailClassType;
    private String emailCategory;
    private String templateName;
    private String failureReason;
    private String awsMessageId;
    /**
     * Boolean wrappers can hold null, keeping an unknown value apart from false.
     */
    private Boolean hasAttachments;
    private Boolean hasInlineImages;
}
