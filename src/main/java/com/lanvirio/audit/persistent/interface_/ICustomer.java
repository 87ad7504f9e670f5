package com.lanvirio.audit.persistent.interface_;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * The table <code>public.customer</code>.
 *
 * This interface is used as a common data type for POJOs and jOOQ records.
 */
@Entity
@Table(
    name = "customer",
    schema = "public",
    uniqueConstraints = {
        @UniqueConstraint(name = "customer_unique_username", columnNames = { "username" })
    },
    indexes = {
        @Index(name = "combo_i_comp_user", columnList = "company_name ASC, username ASC"),
        @Index(name = "i_creation_time", columnList = "creation_time ASC"),
        @Index(name = "i_id", columnList = "id ASC"),
        @Index(name = "idx_customer_superadmin_id", columnList = "superadmin_id ASC")
    }
)
public interface ICustomer extends Serializable {

    /**
     * Setter for <code>public.customer.id</code>.
     */
    public void setId(Long value);

    /**
     * Getter for <code>public.customer.id</code>.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id", nullable = false, precision = 64)
    public Long getId();

    /**
     * Setter for <code>public.customer.fname</code>.
     */
    public void setFname(String value);

    /**
     * Getter for <code>public.customer.fname</code>.
     */
    @Column(name = "fname")
    public String getFname();

    /**
     * Setter for <code>public.customer.creation_time</code>.
     */
    public void setCreationTime(Timestamp value);

    /**
     * Getter for <code>public.customer.creation_time</code>.
     */
    @Column(name = "creation_time", precision = 6)
    public Timestamp getCreationTime();

    /**
     * Setter for <code>public.customer.no_of_users</code>.
     */
    public void setNoOfUsers(Long value);

    /**
     * Getter for <code>public.customer.no_of_users</code>.
     */
    @Column(name = "no_of_users", precision = 64)
    public Long getNoOfUsers();

    /**
     * Setter for <code>public.customer.time_to_keep_otp</code>.
     */
    public void setTimeToKeepOtp(Integer value);

    /**
     * Getter for <code>public.customer.time_to_keep_otp</code>.
     */
    @Column(name = "time_to_keep_otp", precision = 32)
    public Integer getTimeToKeepOtp();

    /**
     * Setter for <code>public.customer.no_of_otp_digits</code>.
     */
    public void setNoOfOtpDigits(Integer value);

    /**
     * Getter for <code>public.customer.no_of_otp_digits</code>.
     */
    @Column(name = "no_of_otp_digits", precision = 32)
    public Integer getNoOfOtpDigits();

    /**
     * Setter for <code>public.customer.lname</code>.
     */
    public void setLname(String value);

    /**
     * Getter for <code>public.customer.lname</code>.
     */
    @Column(name = "lname")
    public String getLname();

    /**
     * Setter for <code>public.customer.email</code>.
     */
    public void setEmail(String value);

    /**
     * Getter for <code>public.customer.email</code>.
     */
    @Column(name = "email")
    public String getEmail();

    /**
     * Setter for <code>public.customer.address1</code>.
     */
    public void setAddress1(String value);

    /**
     * Getter for <code>public.customer.address1</code>.
     */
    @Column(name = "address1")
    public String getAddress1();

    /**
     * Setter for <code>public.customer.address2</code>.
     */
    public void setAddress2(String value);

    /**
     * Getter for <code>public.customer.address2</code>.
     */
    @Column(name = "address2")
    public String getAddress2();

    /**
     * Setter for <code>public.customer.city</code>.
     */
    public void setCity(String value);

    /**
     * Getter for <code>public.customer.city</code>.
     */
    @Column(name = "city")
    public String getCity();

    /**
     * Setter for <code>public.customer.state</code>.
     */
    public void setState(String value);

    /**
     * Getter for <code>public.customer.state</code>.
     */
    @Column(name = "state")
    public String getState();

    /**
     * Setter for <code>public.customer.country</code>.
     */
    public void setCountry(String value);

    /**
     * Getter for <code>public.customer.country</code>.
     */
    @Column(name = "country")
    public String getCountry();

    /**
     * Setter for <code>public.customer.postal_zip</code>.
     */
    public void setPostalZip(String value);

    /**
     * Getter for <code>public.customer.postal_zip</code>.
     */
    @Column(name = "postal_zip")
    public String getPostalZip();

    /**
     * Setter for <code>public.customer.username</code>.
     */
    public void setUsername(String value);

    /**
     * Getter for <code>public.customer.username</code>.
     */
    @Column(name = "username")
    public String getUsername();

    /**
     * Setter for <code>public.customer.mark_for_deletion</code>.
     */
    public void setMarkForDeletion(Boolean value);

    /**
     * Getter for <code>public.customer.mark_for_deletion</code>.
     */
    @Column(name = "mark_for_deletion")
    public Boolean getMarkForDeletion();

    /**
     * Setter for <code>public.customer.mname</code>.
     */
    public void setMname(String value);

    /**
     * Getter for <code>public.customer.mname</code>.
     */
    @Column(name = "mname")
    public String getMname();

    /**
     * Setter for <code>public.customer.company_name</code>.
     */
    public void setCompanyName(String value);

    /**
     * Getter for <code>public.customer.company_name</code>.
     */
    @Column(name = "company_name")
    public String getCompanyName();

    /**
     * Setter for <code>public.customer.external_customer_id</code>.
     */
    public void setExternalCustomerId(String value);

    /**
     * Getter for <code>public.customer.external_customer_id</code>.
     */
    @Column(name = "external_customer_id")
    public String getExternalCustomerId();

    /**
     * Setter for <code>public.customer.phone</code>.
     */
    public void setPhone(String value);

    /**
     * Getter for <code>public.customer.phone</code>.
     */
    @Column(name = "phone")
    public String getPhone();

    /**
     * Setter for <code>public.customer.second_factor_auth_type</code>.
     */
    public void setSecondFactorAuthType(String value);

    /**
     * Getter for <code>public.customer.second_factor_auth_type</code>.
     */
    @Column(name = "second_factor_auth_type")
    public String getSecondFactorAuthType();

    /**
     * Setter for <code>public.customer.second_factor_auth</code>.
     */
    public void setSecondFactorAuth(Boolean value);

    /**
     * Getter for <code>public.customer.second_factor_auth</code>.
     */
    @Column(name = "second_factor_auth")
    public Boolean getSecondFactorAuth();

    /**
     * Setter for <code>public.customer.quicktest_enabled</code>.
     */
    public void setQuicktestEnabled(Boolean value);

    /**
     * Getter for <code>public.customer.quicktest_enabled</code>.
     */
    @Column(name = "quicktest_enabled")
    public Boolean getQuicktestEnabled();

    /**
     * Setter for <code>public.customer.kba_question_limit</code>.
     */
    public void setKbaQuestionLimit(Integer value);

    /**
     * Getter for <code>public.customer.kba_question_limit</code>.
     */
    @Column(name = "kba_question_limit", precision = 32)
    public Integer getKbaQuestionLimit();

    /**
     * Setter for <code>public.customer.kba_question_change_enabled</code>.
     */
    public void setKbaQuestionChangeEnabled(Boolean value);

    /**
     * Getter for <code>public.customer.kba_question_change_enabled</code>.
     */
    @Column(name = "kba_question_change_enabled")
    public Boolean getKbaQuestionChangeEnabled();

    /**
     * Setter for <code>public.customer.kba_total_questions_to_verify</code>.
     */
    public void setKbaTotalQuestionsToVerify(Integer value);

    /**
     * Getter for <code>public.customer.kba_total_questions_to_verify</code>.
     */
    @Column(name = "kba_total_questions_to_verify", precision = 32)
    public Integer getKbaTotalQuestionsToVerify();

    /**
     * Setter for <code>public.customer.activation_mail_expiry_time</code>.
     */
    public void setActivationMailExpiryTime(Integer value);

    /**
     * Getter for <code>public.customer.activation_mail_expiry_time</code>.
     */
    @Column(name = "activation_mail_expiry_time", precision = 32)
    public Integer getActivationMailExpiryTime();

    /**
     * Setter for <code>public.customer.forgotphone_enabled</code>.
     */
    public void setForgotphoneEnabled(Boolean value);

    /**
     * Getter for <code>public.customer.forgotphone_enabled</code>.
     */
    @Column(name = "forgotphone_enabled")
    public Boolean getForgotphoneEnabled();

    /**
     * Setter for <code>public.customer.area_of_interest</code>.
     */
    public void setAreaOfInterest(String value);

    /**
     * Getter for <code>public.customer.area_of_interest</code>.
     */
    @Column(name = "area_of_interest")
    public String getAreaOfInterest();

    /**
     * Setter for <code>public.customer.forgotphone_type</code>.
     */
    public void setForgotphoneType(String value);

    /**
     * Getter for <code>public.customer.forgotphone_type</code>.
     */
    @Column(name = "forgotphone_type")
    public String getForgotphoneType();

    /**
     * Setter for <code>public.customer.customer_type</code>.
     */
    public void setCustomerType(String value);

    /**
     * Getter for <code>public.customer.customer_type</code>.
     */
    @Column(name = "customer_type")
    public String getCustomerType();

    /**
     * Setter for <code>public.customer.user_selectable_forgotphone_enabled</code>.
     */
    public void setUserSelectableForgotphoneEnabled(Boolean value);

    /**
     * Getter for <code>public.customer.user_selectable_forgotphone_enabled</code>.
     */
    @Column(name = "user_selectable_forgotphone_enabled")
    public Boolean getUserSelectableForgotphoneEnabled();

    /**
     * Setter for <code>public.customer.enable_fraud_prevention</code>.
     */
    public void setEnableFraudPrevention(Boolean value);

    /**
     * Getter for <code>public.customer.enable_fraud_prevention</code>.
     */
    @Column(name = "enable_fraud_prevention")
    public Boolean getEnableFraudPrevention();

    /**
     * Setter for <code>public.customer.product_interest</code>.
     */
    public void setProductInterest(String value);

    /**
     * Getter for <code>public.customer.product_interest</code>.
     */
    @Column(name = "product_interest")
    public String getProductInterest();

    /**
     * Setter for <code>public.customer.enable_static_code_generation</code>.
     */
    public void setEnableStaticCodeGeneration(Boolean value);

    /**
     * Getter for <code>public.customer.enable_static_code_generation</code>.
     */
    @Column(name = "enable_static_code_generation", nullable = false)
    public Boolean getEnableStaticCodeGeneration();

    /**
     * Setter for <code>public.customer.bulk_email_enabled</code>.
     */
    public void setBulkEmailEnabled(Boolean value);

    /**
     * Getter for <code>public.customer.bulk_email_enabled</code>.
     */
    @Column(name = "bulk_email_enabled")
    public Boolean getBulkEmailEnabled();

    /**
     * Setter for <code>public.customer.superadmin_id</code>.
     */
    public void setSuperadminId(Long value);

    /**
     * Getter for <code>public.customer.superadmin_id</code>.
     */
    @Column(name = "superadmin_id", nullable = false, precision = 64)
    public Long getSuperadminId();

    /**
     * Setter for <code>public.customer.is_login_only_invited_users</code>.
     */
    public void setIsLoginOnlyInvitedUsers(Boolean value);

    /**
     * Getter for <code>public.customer.is_login_only_invited_users</code>.
     */
    @Column(name = "is_login_only_invited_users")
    public Boolean getIsLoginOnlyInvitedUsers();

    /**
     * Setter for <code>public.customer.domain_selected</code>.
     */
    public void setDomainSelected(Boolean value);

    /**
     * Getter for <code>public.customer.domain_selected</code>.
     */
    @Column(name = "domain_selected", nullable = false)
    public Boolean getDomainSelected();

    /**
     * Setter for <code>public.customer.is_idp_initiated_slo_enabled</code>.
     */
    public void setIsIdpInitiatedSloEnabled(Boolean value);

    /**
     * Getter for <code>public.customer.is_idp_initiated_slo_enabled</code>.
     */
    @Column(name = "is_idp_initiated_slo_enabled")
    public Boolean getIsIdpInitiatedSloEnabled();

    /**
     * Setter for <code>public.customer.area_of_interest_description</code>.
     */
    public void setAreaOfInterestDescription(String value);

    /**
     * Getter for <code>public.customer.area_of_interest_description</code>.
     */
    @Column(name = "area_of_interest_description")
    public String getAreaOfInterestDescription();

    /**
     * Setter for <code>public.customer.preferred_locale</code>.
     */
    public void setPreferredLocale(String value);

    /**
     * Getter for <code>public.customer.preferred_locale</code>.
     */
    @Column(name = "preferred_locale")
    public String getPreferredLocale();

    /**
     * Setter for <code>public.customer.hosting_domain</code>.
     */
    public void setHostingDomain(String value);

    /**
     * Getter for <code>public.customer.hosting_domain</code>.
     */
    @Column(name = "hosting_domain")
    public String getHostingDomain();

    /**
     * Load data from another Record/POJO implementing the common interface ICustomer
     */
    public void from(ICustomer from);

    /**
     * Copy data into another Record/POJO implementing the common interface ICustomer
     */
    public <E extends ICustomer> E into(E into);
}
