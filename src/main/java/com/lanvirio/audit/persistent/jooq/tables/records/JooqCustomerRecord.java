/*
 * Holds one row of the public.customer table as a mutable jOOQ record, where each column value
 * sits at a fixed field position and is read or written through the record's positional get and
 * set. The same class carries JPA annotations on its getters, so the table name, the unique
 * username constraint, the indexes and per-column facts travel with it. Values enter through the
 * setters, the all-arguments constructor, the Customer-copying constructor or from(ICustomer), and
 * each of these funnels through the same setters. Values leave through the getters or through
 * into(), which hands this record to the target's own from method. Because access is by index,
 * each getter must read the position its setter writes, and that position must match the field
 * order of JooqCustomer.CUSTOMER.
 */
package com.lanvirio.audit.persistent.jooq.tables.records;

import com.lanvirio.audit.persistent.Customer;
import com.lanvirio.audit.persistent.interface_.ICustomer;
import com.lanvirio.audit.persistent.jooq.tables.JooqCustomer;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.jooq.Record1;
import org.jooq.impl.UpdatableRecordImpl;

/**
 * The annotations describe the table for JPA tooling and are not consulted by jOOQ's get and set.
 * The unique constraint means a schema built from this mapping rejects a second row with an
 * existing username. The combined index leads with company_name, so it serves lookups that filter
 * on company_name, optionally narrowed by username, rather than lookups by username alone.
 */
@Entity
@Table(name = "customer", schema = "public", uniqueConstraints = { @UniqueConstraint(name = "customer_unique_username", columnNames = { "username" }) }, indexes = {
        @Index(name = "combo_i_comp_user", columnList = "company_name ASC, username ASC"),
        @Index(name = "i_creation_time", columnList = "creation_time ASC"),
        @Index(name = "i_id", columnList = "id ASC"),
        @Index(name = "idx_customer_superadmin_id", columnList = "superadmin_id ASC") })
public class JooqCustomerRecord extends UpdatableRecordImpl<JooqCustomerRecord> implements ICustomer {

    // Pinned so that Java serialization of a record does not depend on a computed class hash;
    // changing it makes records serialized earlier unreadable.
    private static final long serialVersionUID = 1L;

    /**
     * Setter for <code>public.customer.id</code>. 
     */
    @Override
    public void setId(Long value) {
        set(0, value);
    }

    /**
     * Getter for <code>public.customer.id</code>. 
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id", nullable = false, precision = 64)
    @Override
    public Long getId() {
        // get(0) returns a plain Object and the cast assumes a Long. A value of another type
        // stored at position 0 through the generic record API would throw ClassCastException here.
        // A new record whose id was never set returns null, which fits the IDENTITY strategy,
        // where the database supplies the value.
        return (Long) get(0);
    }

    /**
     * Setter for <code>public.customer.fname</code>. 
     */
    @Override
    public void setFname(String value) {
        set(1, value);
    }

    /**
     * Getter for <code>public.customer.fname</code>. 
     */
    @Column(name = "fname")
    @Override
    public String getFname() {
        // Position 1 pairs with setFname. If a setter and its getter ever used different indexes,
        // a value written through one property would come back through another, with no error
        // raised.
        return (String) get(1);
    }

    /**
     * Setter for <code>public.customer.creation_time</code>. 
     */
    @Override
    public void setCreationTime(Timestamp value) {
        set(2, value);
    }

    /**
     * Getter for <code>public.customer.creation_time</code>. 
     */
    @Column(name = "creation_time", precision = 6)
    @Override
    public Timestamp getCreationTime() {
        // Precision 6 records six fractional-second digits for creation_time, while
        // java.sql.Timestamp can hold nanoseconds, so finer digits may not come back unchanged
        // after a database round trip.
        return (Timestamp) get(2);
    }

    /**
     * Setter for <code>public.customer.no_of_users</code>. 
     */
    @Override
    public void setNoOfUsers(Long value) {
        set(3, value);
    }

    /**
     * Getter for <code>public.customer.no_of_users</code>. 
     */
    @Column(name = "no_of_users", precision = 64)
    @Override
    public Long getNoOfUsers() {
        // Precision 64 matches the 64-bit range of Long; the Integer-backed columns below declare
        // 32 for the same reason.
        return (Long) get(3);
    }

    /**
     * Setter for <code>public.customer.time_to_keep_otp</code>. 
     */
    @Override
    public void setTimeToKeepOtp(Integer value) {
        set(4, value);
    }

    /**
     * Getter for <code>public.customer.time_to_keep_otp</code>. 
     */
    @Column(name = "time_to_keep_otp", precision = 32)
    @Override
    public Integer getTimeToKeepOtp() {
        // Returns the boxed Integer exactly as stored, so an unset value comes back as null, and a
        // caller that unboxes it to int gets a NullPointerException.
        return (Integer) get(4);
    }

    /**
     * Setter for <code>public.customer.no_of_otp_digits</code>. 
     */
    @Override
    public void setNoOfOtpDigits(Integer value) {
        set(5, value);
    }

    /**
     * Getter for <code>public.customer.no_of_otp_digits</code>. 
     */
    @Column(name = "no_of_otp_digits", precision = 32)
    @Override
    public Integer getNoOfOtpDigits() {
        // No range check happens on either side of this column, so zero or a negative count is
        // stored and returned exactly as given.
        return (Integer) get(5);
    }

    /**
     * Setter for <code>public.customer.lname</code>. 
     */
    @Override
    public void setLname(String value) {
        set(6, value);
    }

    /**
     * Getter for <code>public.customer.lname</code>. 
     */
    @Column(name = "lname")
    @Override
    public String getLname() {
        // Reads position 6. The name parts are not contiguous: lname sits here, while mname is at
        // 16.
        return (String) get(6);
    }

    /**
     * Setter for <code>public.customer.email</code>. 
     */
    @Override
    public void setEmail(String value) {
        set(7, value);
    }

    /**
     * Getter for <code>public.customer.email</code>. 
     */
    @Column(name = "email")
    @Override
    public String getEmail() {
        // The email string is stored and returned verbatim; nothing in this class validates its
        // format or trims it.
        return (String) get(7);
    }

    /**
     * Setter for <code>public.customer.address1</code>. 
     */
    @Override
    public void setAddress1(String value) {
        set(8, value);
    }

    /**
     * Getter for <code>public.customer.address1</code>. 
     */
    @Column(name = "address1")
    @Override
    public String getAddress1() {
        // address1 and address2 at positions 8 and 9 are independent columns, and either may be
        // null on its own.
        return (String) get(8);
    }

    /**
     * Setter for <code>public.customer.address2</code>. 
     */
    @Override
    public void setAddress2(String value) {
        set(9, value);
    }

    /**
     * Getter for <code>public.customer.address2</code>. 
     */
    @Column(name = "address2")
    @Override
    public String getAddress2() {
        return (String) get(9);
    }

    /**
     * Setter for <code>public.customer.city</code>. 
     */
    @Override
    public void setCity(String value) {
        set(10, value);
    }

    /**
     * Getter for <code>public.customer.city</code>. 
     */
    @Column(name = "city")
    @Override
    public String getCity() {
        // city, state, country and postal_zip occupy consecutive positions 10 to 13, and the
        // all-arguments constructor expects them in that same order.
        return (String) get(10);
    }

    /**
     * Setter for <code>public.customer.state</code>. 
     */
    @Override
    public void setState(String value) {
        set(11, value);
    }

    /**
     * Getter for <code>public.customer.state</code>. 
     */
    @Column(name = "state")
    @Override
    public String getState() {
        return (String) get(11);
    }

    /**
     * Setter for <code>public.customer.country</code>. 
     */
    @Override
    public void setCountry(String value) {
        set(12, value);
    }

    /**
     * Getter for <code>public.customer.country</code>. 
     */
    @Column(name = "country")
    @Override
    public String getCountry() {
        return (String) get(12);
    }

    /**
     * Setter for <code>public.customer.postal_zip</code>. 
     */
    @Override
    public void setPostalZip(String value) {
        set(13, value);
    }

    /**
     * Getter for <code>public.customer.postal_zip</code>. 
     */
    @Column(name = "postal_zip")
    @Override
    public String getPostalZip() {
        // postal_zip is typed as a String, so leading zeros and letters are kept as given.
        return (String) get(13);
    }

    /**
     * Setter for <code>public.customer.username</code>. 
     */
    @Override
    public void setUsername(String value) {
        set(14, value);
    }

    /**
     * Getter for <code>public.customer.username</code>. 
     */
    @Column(name = "username")
    @Override
    public String getUsername() {
        // username is the only column covered by the unique constraint in the @Table annotation,
        // and it is also the second column of the combined index with company_name.
        return (String) get(14);
    }

    /**
     * Setter for <code>public.customer.mark_for_deletion</code>. 
     */
    @Override
    public void setMarkForDeletion(Boolean value) {
        set(15, value);
    }

    /**
     * Getter for <code>public.customer.mark_for_deletion</code>. 
     */
    @Column(name = "mark_for_deletion")
    @Override
    public Boolean getMarkForDeletion() {
        // A Boolean here has three states: true, false and null for never set. An if statement on
        // the unboxed value throws a NullPointerException in the null case.
        return (Boolean) get(15);
    }

    /**
     * Setter for <code>public.customer.mname</code>. 
     */
    @Override
    public void setMname(String value) {
        set(16, value);
    }

    /**
     * Getter for <code>public.customer.mname</code>. 
     */
    @Column(name = "mname")
    @Override
    public String getMname() {
        // Reads position 16, which sits apart from the other name parts because positions follow
        // the table's column order, not the logical grouping of the data.
        return (String) get(16);
    }

    /**
     * Setter for <code>public.customer.company_name</code>. 
     */
    @Override
    public void setCompanyName(String value) {
        set(17, value);
    }

    /**
     * Getter for <code>public.customer.company_name</code>. 
     */
    @Column(name = "company_name")
    @Override
    public String getCompanyName() {
        // company_name is the leading column of the combo_i_comp_user index declared on the class.
        return (String) get(17);
    }

    /**
     * Setter for <code>public.customer.external_customer_id</code>. 
     */
    @Override
    public void setExternalCustomerId(String value) {
        set(18, value);
    }

    /**
     * Getter for <code>public.customer.external_customer_id</code>. 
     */
    @Column(name = "external_customer_id")
    @Override
    public String getExternalCustomerId() {
        // external_customer_id is a free-form String, separate from the numeric primary key at
        // position 0.
        return (String) get(18);
    }

    /**
     * Setter for <code>public.customer.phone</code>. 
     */
    @Override
    public void setPhone(String value) {
        set(19, value);
    }

    /**
     * Getter for <code>public.customer.phone</code>. 
     */
    @Column(name = "phone")
    @Override
    public String getPhone() {
        return (String) get(19);
    }

    /**
     * Setter for <code>public.customer.second_factor_auth_type</code>. 
     */
    @Override
    public void setSecondFactorAuthType(String value) {
        set(20, value);
    }

    /**
     * Getter for <code>public.customer.second_factor_auth_type</code>. 
     */
    @Column(name = "second_factor_auth_type")
    @Override
    public String getSecondFactorAuthType() {
        // The type string at 20 and the flag at 21 are stored independently, and nothing in this
        // class keeps them consistent with each other.
        return (String) get(20);
    }

    /**
     * Setter for <code>public.customer.second_factor_auth</code>. 
     */
    @Override
    public void setSecondFactorAuth(Boolean value) {
        set(21, value);
    }

    /**
     * Getter for <code>public.customer.second_factor_auth</code>. 
     */
    @Column(name = "second_factor_auth")
    @Override
    public Boolean getSecondFactorAuth() {
        // A null here is distinct from false. Code that needs a default must choose one itself,
        // because the getter returns exactly what was stored.
        return (Boolean) get(21);
    }

    /**
     * Setter for <code>public.customer.quicktest_enabled</code>. 
     */
    @Override
    public void setQuicktestEnabled(Boolean value) {
        set(22, value);
    }

    /**
     * Getter for <code>public.customer.quicktest_enabled</code>. 
     */
    @Column(name = "quicktest_enabled")
    @Override
    public Boolean getQuicktestEnabled() {
        return (Boolean) get(22);
    }

    /**
     * Setter for <code>public.customer.kba_question_limit</code>. 
     */
    @Override
    public void setKbaQuestionLimit(Integer value) {
        set(23, value);
    }

    /**
     * Getter for <code>public.customer.kba_question_limit</code>. 
     */
    @Column(name = "kba_question_limit", precision = 32)
    @Override
    public Integer getKbaQuestionLimit() {
        // kba_question_limit and kba_total_questions_to_verify at 25 are unrelated as far as this
        // class goes; no check ties one to the other.
        return (Integer) get(23);
    }

    /**
     * Setter for <code>public.customer.kba_question_change_enabled</code>. 
     */
    @Override
    public void setKbaQuestionChangeEnabled(Boolean value) {
        set(24, value);
    }

    /**
     * Getter for <code>public.customer.kba_question_change_enabled</code>. 
     */
    @Column(name = "kba_question_change_enabled")
    @Override
    public Boolean getKbaQuestionChangeEnabled() {
        return (Boolean) get(24);
    }

    /**
     * Setter for <code>public.customer.kba_total_questions_to_verify</code>. 
     */
    @Override
    public void setKbaTotalQuestionsToVerify(Integer value) {
        set(25, value);
    }

    /**
     * Getter for <code>public.customer.kba_total_questions_to_verify</code>. 
     */
    @Column(name = "kba_total_questions_to_verify", precision = 32)
    @Override
    public Integer getKbaTotalQuestionsToVerify() {
        return (Integer) get(25);
    }

    /**
     * Setter for <code>public.customer.activation_mail_expiry_time</code>. 
     */
    @Override
    public void setActivationMailExpiryTime(Integer value) {
        set(26, value);
    }

    /**
     * Getter for <code>public.customer.activation_mail_expiry_time</code>. 
     */
    @Column(name = "activation_mail_expiry_time", precision = 32)
    @Override
    public Integer getActivationMailExpiryTime() {
        // Returns the stored Integer without interpretation; this class attaches no unit to
        // activation_mail_expiry_time.
        return (Integer) get(26);
    }

    /**
     * Setter for <code>public.customer.forgotphone_enabled</code>. 
     */
    @Override
    public void setForgotphoneEnabled(Boolean value) {
        set(27, value);
    }

    /**
     * Getter for <code>public.customer.forgotphone_enabled</code>. 
     */
    @Column(name = "forgotphone_enabled")
    @Override
    public Boolean getForgotphoneEnabled() {
        return (Boolean) get(27);
    }

    /**
     * Setter for <code>public.customer.area_of_interest</code>. 
     */
    @Override
    public void setAreaOfInterest(String value) {
        set(28, value);
    }

    /**
     * Getter for <code>public.customer.area_of_interest</code>. 
     */
    @Column(name = "area_of_interest")
    @Override
    public String getAreaOfInterest() {
        return (String) get(28);
    }

    /**
     * Setter for <code>public.customer.forgotphone_type</code>. 
     */
    @Override
    public void setForgotphoneType(String value) {
        set(29, value);
    }

    /**
     * Getter for <code>public.customer.forgotphone_type</code>. 
     */
    @Column(name = "forgotphone_type")
    @Override
    public String getForgotphoneType() {
        // forgotphone_type at 29 and the flag at 27 are separate columns, just like the
        // second-factor pair.
        return (String) get(29);
    }

    /**
     * Setter for <code>public.customer.customer_type</code>. 
     */
    @Override
    public void setCustomerType(String value) {
        set(30, value);
    }

    /**
     * Getter for <code>public.customer.customer_type</code>. 
     */
    @Column(name = "customer_type")
    @Override
    public String getCustomerType() {
        return (String) get(30);
    }

    /**
     * Setter for <code>public.customer.user_selectable_forgotphone_enabled</code>. 
     */
    @Override
    public void setUserSelectableForgotphoneEnabled(Boolean value) {
        set(31, value);
    }

    /**
     * Getter for <code>public.customer.user_selectable_forgotphone_enabled</code>. 
     */
    @Column(name = "user_selectable_forgotphone_enabled")
    @Override
    public Boolean getUserSelectableForgotphoneEnabled() {
        // Position 31 holds a flag distinct from forgotphone_enabled at 27; the two are copied
        // separately in every constructor and in from.
        return (Boolean) get(31);
    }

    /**
     * Setter for <code>public.customer.enable_fraud_prevention</code>. 
     */
    @Override
    public void setEnableFraudPrevention(Boolean value) {
        set(32, value);
    }

    /**
     * Getter for <code>public.customer.enable_fraud_prevention</code>. 
     */
    @Column(name = "enable_fraud_prevention")
    @Override
    public Boolean getEnableFraudPrevention() {
        return (Boolean) get(32);
    }

    /**
     * Setter for <code>public.customer.product_interest</code>. 
     */
    @Override
    public void setProductInterest(String value) {
        set(33, value);
    }

    /**
     * Getter for <code>public.customer.product_interest</code>. 
     */
    @Column(name = "product_interest")
    @Override
    public String getProductInterest() {
        return (String) get(33);
    }

    /**
     * Setter for <code>public.customer.enable_static_code_generation</code>. 
     */
    @Override
    public void setEnableStaticCodeGeneration(Boolean value) {
        set(34, value);
    }

    /**
     * Getter for <code>public.customer.enable_static_code_generation</code>. 
     */
    @Column(name = "enable_static_code_generation", nullable = false)
    @Override
    public Boolean getEnableStaticCodeGeneration() {
        // The column is declared nullable = false, but setEnableStaticCodeGeneration accepts null,
        // so any null check has to happen outside this class before a row is written.
        return (Boolean) get(34);
    }

    /**
     * Setter for <code>public.customer.bulk_email_enabled</code>. 
     */
    @Override
    public void setBulkEmailEnabled(Boolean value) {
        set(36, value);
    }

    /**
     * Getter for <code>public.customer.bulk_email_enabled</code>. 
     */
    @Column(name = "bulk_email_enabled")
    @Override
    public Boolean getBulkEmailEnabled() {
        return (Boolean) get(36);
    }

    /**
     * Setter for <code>public.customer.superadmin_id</code>. 
     */
    @Override
    public void setSuperadminId(Long value) {
        set(37, value);
    }

    /**
     * Getter for <code>public.customer.superadmin_id</code>. 
     */
    @Column(name = "superadmin_id", nullable = false, precision = 64)
    @Override
    public Long getSuperadminId() {
        // superadmin_id is declared non-null and is indexed by idx_customer_superadmin_id. As with
        // the other non-null columns, the setter itself stores null without complaint.
        return (Long) get(37);
    }

    /**
     * Setter for <code>public.customer.is_login_only_invited_users</code>. 
     */
    @Override
    public void setIsLoginOnlyInvitedUsers(Boolean value) {
        set(38, value);
    }

    /**
     * Getter for <code>public.customer.is_login_only_invited_users</code>. 
     */
    @Column(name = "is_login_only_invited_users")
    @Override
    public Boolean getIsLoginOnlyInvitedUsers() {
        return (Boolean) get(38);
    }

    /**
     * Setter for <code>public.customer.domain_selected</code>. 
     */
    @Override
    public void setDomainSelected(Boolean value) {
        set(39, value);
    }

    /**
     * Getter for <code>public.customer.domain_selected</code>. 
     */
    @Column(name = "domain_selected", nullable = false)
    @Override
    public Boolean getDomainSelected() {
        // domain_selected is the third Boolean column declared non-null, yet a record can still
        // hold null here until it is written to the database.
        return (Boolean) get(39);
    }

    /**
     * Setter for <code>public.customer.is_idp_initiated_slo_enabled</code>. 
     */
    @Override
    public void setIsIdpInitiatedSloEnabled(Boolean value) {
        set(40, value);
    }

    /**
     * Getter for <code>public.customer.is_idp_initiated_slo_enabled</code>. 
     */
    @Column(name = "is_idp_initiated_slo_enabled")
    @Override
    public Boolean getIsIdpInitiatedSloEnabled() {
        return (Boolean) get(40);
    }

    /**
     * Setter for <code>public.customer.area_of_interest_description</code>. 
     */
    @Override
    public void setAreaOfInterestDescription(String value) {
        set(41, value);
    }

    /**
     * Getter for <code>public.customer.area_of_interest_description</code>. 
     */
    @Column(name = "area_of_interest_description")
    @Override
    public String getAreaOfInterestDescription() {
        return (String) get(41);
    }

    /**
     * Setter for <code>public.customer.preferred_locale</code>. 
     */
    @Override
    public void setPreferredLocale(String value) {
        set(42, value);
    }

    /**
     * Getter for <code>public.customer.preferred_locale</code>. 
     */
    @Column(name = "preferred_locale")
    @Override
    public String getPreferredLocale() {
        // preferred_locale is kept as a raw String; nothing parses or checks it against a locale
        // format.
        return (String) get(42);
    }

    /**
     * Setter for <code>public.customer.hosting_domain</code>. 
     */
    @Override
    public void setHostingDomain(String value) {
        set(43, value);
    }

    /**
     * Getter for <code>public.customer.hosting_domain</code>. 
     */
    @Column(name = "hosting_domain")
    @Override
    public String getHostingDomain() {
        // Position 43 is the last one read by the getters, and the copying methods below end with
        // this column.
        return (String) get(43);
    }

    // -------------------------------------------------------------------------
    // Primary key information
    // -------------------------------------------------------------------------

    @Override
    public Record1<Long> key() {
        // super.key() returns the primary key values as a record. The raw cast to Record1 works
        // because the key is the single id column, and a composite key would make this cast fail.
        return (Record1) super.key();
    }

    // -------------------------------------------------------------------------
    // FROM and INTO
    // -------------------------------------------------------------------------

    @Override
    public void from(ICustomer from) {
        // Copies every property from the source through this record's setters, so each target
        // field is overwritten, with null included. For example, a source with username "a" and a
        // null phone leaves this record with username "a" and phone null, with no merge of old
        // values. A null source throws NullPointerException on this first call.
        setId(from.getId());
        setFname(from.getFname());
        setCreationTime(from.getCreationTime());
        setNoOfUsers(from.getNoOfUsers());
        setTimeToKeepOtp(from.getTimeToKeepOtp());
        setNoOfOtpDigits(from.getNoOfOtpDigits());
        setLname(from.getLname());
        setEmail(from.getEmail());
        setAddress1(from.getAddress1());
        setAddress2(from.getAddress2());
        setCity(from.getCity());
        setState(from.getState());
        setCountry(from.getCountry());
        setPostalZip(from.getPostalZip());
        setUsername(from.getUsername());
        // Each setter call goes through jOOQ's set, which tracks changed fields for a later
        // store(), so copying marks the fields as changed even though no database work happens
        // yet.
        setMarkForDeletion(from.getMarkForDeletion());
        setMname(from.getMname());
        setCompanyName(from.getCompanyName());
        setExternalCustomerId(from.getExternalCustomerId());
        setPhone(from.getPhone());
        setSecondFactorAuthType(from.getSecondFactorAuthType());
        setSecondFactorAuth(from.getSecondFactorAuth());
        setQuicktestEnabled(from.getQuicktestEnabled());
        setKbaQuestionLimit(from.getKbaQuestionLimit());
        setKbaQuestionChangeEnabled(from.getKbaQuestionChangeEnabled());
        setKbaTotalQuestionsToVerify(from.getKbaTotalQuestionsToVerify());
        setActivationMailExpiryTime(from.getActivationMailExpiryTime());
        setForgotphoneEnabled(from.getForgotphoneEnabled());
        setAreaOfInterest(from.getAreaOfInterest());
        setForgotphoneType(from.getForgotphoneType());
        setCustomerType(from.getCustomerType());
        setUserSelectableForgotphoneEnabled(from.getUserSelectableForgotphoneEnabled());
        setEnableFraudPrevention(from.getEnableFraudPrevention());
        setProductInterest(from.getProductInterest());
        // The value is copied as given, so a null from the source lands in a column declared
        // non-null.
        setEnableStaticCodeGeneration(from.getEnableStaticCodeGeneration());
        setBulkEmailEnabled(from.getBulkEmailEnabled());
        // superadmin_id is copied unchecked as well, so a source returning null here yields a
        // record the declared schema would not accept.
        setSuperadminId(from.getSuperadminId());
        setIsLoginOnlyInvitedUsers(from.getIsLoginOnlyInvitedUsers());
        setDomainSelected(from.getDomainSelected());
        setIsIdpInitiatedSloEnabled(from.getIsIdpInitiatedSloEnabled());
        setAreaOfInterestDescription(from.getAreaOfInterestDescription());
        setPreferredLocale(from.getPreferredLocale());
        // The last copy step matches the last getter, which keeps from and the getters covering
        // the same set of columns.
        setHostingDomain(from.getHostingDomain());
    }

    // into() does no copying itself and delegates to the target's own from method.
    @Override
    public <E extends ICustomer> E into(E into) {
        // The target pulls every value through this record's getters, so the target's from method
        // decides which columns it takes. A null target throws NullPointerException here.
        into.from(this);
        // Returns the very object passed in, typed as the caller's own ICustomer subtype, so
        // callers can chain on it without a cast.
        return into;
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Create a detached JooqCustomerRecord
     */
    public JooqCustomerRecord() {
        // Binding to JooqCustomer.CUSTOMER gives the record its field list, which the positional
        // get and set resolve against. All values start out null, and no field is marked changed
        // until a setter runs.
        super(JooqCustomer.CUSTOMER);
    }

    // Parameters follow column position order. Many adjacent parameters share a type, so swapping
    // two of them, for example fname and lname, still compiles and silently stores each value in
    // the other's column.
    public JooqCustomerRecord(Long id, String fname, Timestamp creationTime, Long noOfUsers, Integer timeToKeepOtp,
            Integer noOfOtpDigits, String lname, String email, String address1, String address2, String city,
            String state, String country, String postalZip, String username, Boolean markForDeletion, String mname,
            String companyName, String externalCustomerId, String phone, String secondFactorAuthType,
            Boolean secondFactorAuth, Boolean quicktestEnabled, Integer kbaQuestionLimit,
            Boolean kbaQuestionChangeEnabled, Integer kbaTotalQuestionsToVerify, Integer activationMailExpiryTime,
            Boolean forgotphoneEnabled, String areaOfInterest, String forgotphoneType, String customerType,
            Boolean userSelectableForgotphoneEnabled, Boolean enableFraudPrevention, String productInterest,
            Boolean enableStaticCodeGeneration, Boolean bulkEmailEnabled, Long superadminId,
            Boolean isLoginOnlyInvitedUsers, Boolean domainSelected, Boolean isIdpInitiatedSloEnabled,
            String areaOfInterestDescription, String preferredLocale, String hostingDomain) {
        // The table must be bound before any setter runs, because each set(index, value) resolves
        // its index against this table's fields.
        super(JooqCustomer.CUSTOMER);

        // Each parameter is written even when it is null, so every copied field, id included, is
        // marked changed from the start.
        setId(id);
        setFname(fname);
        setCreationTime(creationTime);
        setNoOfUsers(noOfUsers);
        setTimeToKeepOtp(timeToKeepOtp);
        setNoOfOtpDigits(noOfOtpDigits);
        setLname(lname);
        setEmail(email);
        setAddress1(address1);
        setAddress2(address2);
        setCity(city);
        setState(state);
        setCountry(country);
        setPostalZip(postalZip);
        // username is copied as given; uniqueness is only checked by the database, and only if the
        // schema enforces the declared constraint.
        setUsername(username);
        setMarkForDeletion(markForDeletion);
        setMname(mname);
        setCompanyName(companyName);
        setExternalCustomerId(externalCustomerId);
        setPhone(phone);
        setSecondFactorAuthType(secondFactorAuthType);
        setSecondFactorAuth(secondFactorAuth);
        setQuicktestEnabled(quicktestEnabled);
        setKbaQuestionLimit(kbaQuestionLimit);
        setKbaQuestionChangeEnabled(kbaQuestionChangeEnabled);
        setKbaTotalQuestionsToVerify(kbaTotalQuestionsToVerify);
        setActivationMailExpiryTime(activationMailExpiryTime);
        setForgotphoneEnabled(forgotphoneEnabled);
        setAreaOfInterest(areaOfInterest);
        setForgotphoneType(forgotphoneType);
        setCustomerType(customerType);
        setUserSelectableForgotphoneEnabled(userSelectableForgotphoneEnabled);
        setEnableFraudPrevention(enableFraudPrevention);
        setProductInterest(productInterest);
        // Like the other non-null columns, enable_static_code_generation takes a null argument
        // here without error.
        setEnableStaticCodeGeneration(enableStaticCodeGeneration);
        setBulkEmailEnabled(bulkEmailEnabled);
        // superadmin_id accepts null at construction time even though its column is declared
        // non-null.
        setSuperadminId(superadminId);
        setIsLoginOnlyInvitedUsers(isLoginOnlyInvitedUsers);
        setDomainSelected(domainSelected);
        setIsIdpInitiatedSloEnabled(isIdpInitiatedSloEnabled);
        setAreaOfInterestDescription(areaOfInterestDescription);
        setPreferredLocale(preferredLocale);
        // The constructor assigns the same columns, in the same order, as from and the
        // Customer-copying constructor, so the three stay in step.
        setHostingDomain(hostingDomain);
    }

    // Builds a record from a Customer value. Unlike from(ICustomer), this constructor tolerates a
    // null argument.
    public JooqCustomerRecord(Customer value) {
        super(JooqCustomer.CUSTOMER);

        // With null, the record stays as a fresh record bound to the table, with all values null
        // and nothing marked changed.
        if (value != null) {
            // The copy order follows the column positions, the same order used by the
            // all-arguments constructor and by from.
            setId(value.getId());
            setFname(value.getFname());
            setCreationTime(value.getCreationTime());
            setNoOfUsers(value.getNoOfUsers());
            setTimeToKeepOtp(value.getTimeToKeepOtp());
            setNoOfOtpDigits(value.getNoOfOtpDigits());
            setLname(value.getLname());
            setEmail(value.getEmail());
            setAddress1(value.getAddress1());
            setAddress2(value.getAddress2());
            setCity(value.getCity());
            setState(value.getState());
            setCountry(value.getCountry());
            setPostalZip(value.getPostalZip());
            // username is carried over unchanged, and no uniqueness check happens at this stage.
            setUsername(value.getUsername());
            setMarkForDeletion(value.getMarkForDeletion());
            setMname(value.getMname());
            setCompanyName(value.getCompanyName());
            setExternalCustomerId(value.getExternalCustomerId());
            setPhone(value.getPhone());
            setSecondFactorAuthType(value.getSecondFactorAuthType());
            setSecondFactorAuth(value.getSecondFactorAuth());
            setQuicktestEnabled(value.getQuicktestEnabled());
            setKbaQuestionLimit(value.getKbaQuestionLimit());
            setKbaQuestionChangeEnabled(value.getKbaQuestionChangeEnabled());
            setKbaTotalQuestionsToVerify(value.getKbaTotalQuestionsToVerify());
            setActivationMailExpiryTime(value.getActivationMailExpiryTime());
            setForgotphoneEnabled(value.getForgotphoneEnabled());
            setAreaOfInterest(value.getAreaOfInterest());
            setForgotphoneType(value.getForgotphoneType());
            setCustomerType(value.getCustomerType());
            setUserSelectableForgotphoneEnabled(value.getUserSelectableForgotphoneEnabled());
            setEnableFraudPrevention(value.getEnableFraudPrevention());
            setProductInterest(value.getProductInterest());
            // A null returned by the source Customer passes straight into a column declared
            // non-null.
            setEnableStaticCodeGeneration(value.getEnableStaticCodeGeneration());
            setBulkEmailEnabled(value.getBulkEmailEnabled());
            // superadmin_id is copied without any null check, just like in from.
            setSuperadminId(value.getSuperadminId());
            setIsLoginOnlyInvitedUsers(value.getIsLoginOnlyInvitedUsers());
            setDomainSelected(value.getDomainSelected());
            setIsIdpInitiatedSloEnabled(value.getIsIdpInitiatedSloEnabled());
            setAreaOfInterestDescription(value.getAreaOfInterestDescription());
            setPreferredLocale(value.getPreferredLocale());
            // This is the final column copied, which matches the last getter and the end of from.
            setHostingDomain(value.getHostingDomain());
        }
    }
}
