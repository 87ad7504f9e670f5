/*
 * Describes the public.customer table to jOOQ so queries can be built against it. The static
 * CUSTOMER instance is the plain, unaliased reference. Each instance builds its own column
 * descriptors through createField and ties them to itself, and rows come back as
 * JooqCustomerRecord. The constructors take an alias name and an optional table being aliased.
 * as() and rename() differ only in whether they pass the current table as the aliased one, and
 * getSchema checks exactly that to decide whether to qualify the table with the public schema. The
 * primary key and the username unique key are built from the columns of the static CUSTOMER
 * instance, not from the instance they are called on.
 */
package com.lanvirio.audit.persistent.jooq.tables;

import com.lanvirio.audit.persistent.jooq.JooqPublic;
import com.lanvirio.audit.persistent.jooq.tables.records.JooqCustomerRecord;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.Identity;
import org.jooq.Name;
import org.jooq.Schema;
import org.jooq.TableField;
import org.jooq.TableOptions;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.Internal;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;

/**
 * The table <code>public.customer</code>.
 */
public class JooqCustomer extends TableImpl<JooqCustomerRecord> {

    /**
     * TableImpl is serializable, so this pins the stream version; changing it makes earlier
     * serialized table references unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>public.customer</code>
     */
    public static final JooqCustomer CUSTOMER = new JooqCustomer();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<JooqCustomerRecord> getRecordType() {
        // jOOQ instantiates this class for every row fetched through this table, so it must be the
        // record type whose columns line up with the TableField declarations below.
        return JooqCustomerRecord.class;
    }

    /**
     * The column <code>public.customer.id</code>.
     */
    public final TableField<JooqCustomerRecord, Long> ID = createField(DSL.name("id"), SQLDataType.BIGINT.nullable(false).identity(true), this, "");

    /**
     * The column <code>public.customer.fname</code>.
     */
    public final TableField<JooqCustomerRecord, String> FNAME = createField(DSL.name("fname"), SQLDataType.VARCHAR, this, "");

    /**
     * The column <code>public.customer.creation_time</code>.
     */
    public final TableField<JooqCustomerRecord, Timestamp> CREATION_TIME = createField(DSL.name("creation_time"), SQLDataType.TIMESTAMP(6), this, "");

    /**
     * The column <code>public.customer.no_of_users</code>.
     */
    public final TableField<JooqCustomerRecord, Long> NO_OF_USERS = createField(DSL.name("no_of_users"), SQLDataType.BIGINT, this, "");

    /**
     * The column <code>public.customer.time_to_keep_otp</code>.
     */
    public final TableField<JooqCustomerRecord, Integer> TIME_TO_KEEP_OTP = createField(DSL.name("time_to_keep_otp"), SQLDataType.INTEGER, this, "");

    /**
     * The column <code>public.customer.no_of_otp_digits</code>.
     */
    public final TableField<JooqCustomerRecord, Integer> NO_OF_OTP_DIGITS = createField(DSL.name("no_of_otp_digits"), SQLDataType.INTEGER, this, "");

    /**
     * The column <code>public.customer.lname</code>.
     */
    public final TableField<JooqCustomerRecord, String> LNAME = createField(DSL.name("lname"), SQLDataType.VARCHAR, this, "");

    /**
     * The column <code>public.customer.email</code>.
     */
    public final TableField<JooqCustomerRecord, String> EMAIL = createField(DSL.name("email"), SQLDataType.VARCHAR, this, "");

    /**
     * The column <code>public.customer.address1</code>.
     */
    public final TableField<JooqCustomerRecord, String> ADDRESS1 = createField(DSL.name("address1"), SQLDataType.VARCHAR, this, "");

    /**
     * The column <code>public.customer.address2</code>.
     */
    public final TableField<JooqCustomerRecord, String> ADDRESS2 = createField(DSL.name("address2"), SQLDataType.VARCHAR, this, "");

    /**
     * The column <code>public.customer.city</code>.
     */
    public final TableField<JooqCustomerRecord, String> CITY = createField(DSL.name("city"), SQLDataType.VARCHAR, this, "");

    /**
     * The column <code>public.customer.state</code>.
     */
    public final TableField<JooqCustomerRecord, String> STATE = createField(DSL.name("state"), SQLDataType.VARCHAR, this, "");

    /**
     * The column <code>public.customer.country</code>.
     */
    public final TableField<JooqCustomerRecord, String> COUNTRY = createField(DSL.name("country"), SQLDataType.VARCHAR, this, "");

    /**
     * The column <code>public.customer.postal_zip</code>.
     */
    public final TableField<JooqCustomerRecord, String> POSTAL_ZIP = createField(DSL.name("postal_zip"), SQLDataType.VARCHAR, this, "");

    /**
     * The column <code>public.customer.username</code>.
     */
    public final TableField<JooqCustomerRecord, String> USERNAME = createField(DSL.name("username"), SQLDataType.VARCHAR, this, "");

    /**
     * The column <code>public.customer.mark_for_deletion</code>.
     */
    public final TableField<JooqCustomerRecord, Boolean> MARK_FOR_DELETION = createField(DSL.name("mark_for_deletion"), SQLDataType.BOOLEAN.defaultValue(DSL.field("false", SQLDataType.BOOLEAN)), this, "");

    /**
     * The column <code>public.customer.mname</code>.
     */
    public final TableField<JooqCustomerRecord, String> MNAME = createField(DSL.name("mname"), SQLDataType.VARCHAR, this, "");

    /**
     * The column <code>public.customer.company_name</code>.
     */
    public final TableField<JooqCustomerRecord, String> COMPANY_NAME = createField(DSL.name("company_name"), SQLDataType.VARCHAR, this, "");

    /**
     * The column <code>public.customer.external_customer_id</code>.
     */
    public final TableField<JooqCustomerRecord, String> EXTERNAL_CUSTOMER_ID = createField(DSL.name("external_customer_id"), SQLDataType.VARCHAR, this, "");

    /**
     * The column <code>public.customer.phone</code>.
     */
    public final TableField<JooqCustomerRecord, String> PHONE = createField(DSL.name("phone"), SQLDataType.VARCHAR, this, "");

    /**
     * The column <code>public.customer.second_factor_auth_type</code>.
     */
    public final TableField<JooqCustomerRecord, String> SECOND_FACTOR_AUTH_TYPE = createField(DSL.name("second_factor_auth_type"), SQLDataType.VARCHAR, this, "");

    /**
     * The column <code>public.customer.second_factor_auth</code>.
     */
    public final TableField<JooqCustomerRecord, Boolean> SECOND_FACTOR_AUTH = createField(DSL.name("second_factor_auth"), SQLDataType.BOOLEAN.defaultValue(DSL.field("false", SQLDataType.BOOLEAN)), this, "");

    /**
     * The column <code>public.customer.quicktest_enabled</code>.
     */
    public final TableField<JooqCustomerRecord, Boolean> QUICKTEST_ENABLED = createField(DSL.name("quicktest_enabled"), SQLDataType.BOOLEAN.defaultValue(DSL.field("false", SQLDataType.BOOLEAN)), this, "");

    /**
     * The column <code>public.customer.kba_question_limit</code>.
     */
    public final TableField<JooqCustomerRecord, Integer> KBA_QUESTION_LIMIT = createField(DSL.name("kba_question_limit"), SQLDataType.INTEGER.defaultValue(DSL.field("3", SQLDataType.INTEGER)), this, "");

    /**
     * The column <code>public.customer.kba_question_change_enabled</code>.
     */
    public final TableField<JooqCustomerRecord, Boolean> KBA_QUESTION_CHANGE_ENABLED = createField(DSL.name("kba_question_change_enabled"), SQLDataType.BOOLEAN.defaultValue(DSL.field("true", SQLDataType.BOOLEAN)), this, "");

    /**
     * The column <code>public.customer.kba_total_questions_to_verify</code>.
     */
    public final TableField<JooqCustomerRecord, Integer> KBA_TOTAL_QUESTIONS_TO_VERIFY = createField(DSL.name("kba_total_questions_to_verify"), SQLDataType.INTEGER.defaultValue(DSL.field("2", SQLDataType.INTEGER)), this, "");

    /**
     * The column <code>public.customer.activation_mail_expiry_time</code>.
     */
    public final TableField<JooqCustomerRecord, Integer> ACTIVATION_MAIL_EXPIRY_TIME = createField(DSL.name("activation_mail_expiry_time"), SQLDataType.INTEGER.defaultValue(DSL.field("5", SQLDataType.INTEGER)), this, "");

    /**
     * The column <code>public.customer.forgotphone_enabled</code>.
     */
    public final TableField<JooqCustomerRecord, Boolean> FORGOTPHONE_ENABLED = createField(DSL.name("forgotphone_enabled"), SQLDataType.BOOLEAN.defaultValue(DSL.field("false", SQLDataType.BOOLEAN)), this, "");

    /**
     * The column <code>public.customer.area_of_interest</code>.
     */
    public final TableField<JooqCustomerRecord, String> AREA_OF_INTEREST = createField(DSL.name("area_of_interest"), SQLDataType.VARCHAR, this, "");

    /**
     * The column <code>public.customer.forgotphone_type</code>.
     */
    public final TableField<JooqCustomerRecord, String> FORGOTPHONE_TYPE = createField(DSL.name("forgotphone_type"), SQLDataType.VARCHAR.defaultValue(DSL.field("'KBA_AND_EMAIL'::character varying", SQLDataType.VARCHAR)), this, "");

    /**
     * The column <code>public.customer.customer_type</code>.
     */
    public final TableField<JooqCustomerRecord, String> CUSTOMER_TYPE = createField(DSL.name("customer_type"), SQLDataType.VARCHAR.defaultValue(DSL.field("'CUSTOMER_SUPER_ADMIN'::character varying", SQLDataType.VARCHAR)), this, "");

    /**
     * The column <code>public.customer.user_selectable_forgotphone_enabled</code>.
     */
    public final TableField<JooqCustomerRecord, Boolean> USER_SELECTABLE_FORGOTPHONE_ENABLED = createField(DSL.name("user_selectable_forgotphone_enabled"), SQLDataType.BOOLEAN.defaultValue(DSL.field("true", SQLDataType.BOOLEAN)), this, "");

    /**
     * The column <code>public.customer.enable_fraud_prevention</code>.
     */
    public final TableField<JooqCustomerRecord, Boolean> ENABLE_FRAUD_PREVENTION = createField(DSL.name("enable_fraud_prevention"), SQLDataType.BOOLEAN.defaultValue(DSL.field("false", SQLDataType.BOOLEAN)), this, "");

    /**
     * The column <code>public.customer.product_interest</code>.
     */
    public final TableField<JooqCustomerRecord, String> PRODUCT_INTEREST = createField(DSL.name("product_interest"), SQLDataType.VARCHAR, this, "");

    /**
     * The column <code>public.customer.enable_static_code_generation</code>.
     */
    public final TableField<JooqCustomerRecord, Boolean> ENABLE_STATIC_CODE_GENERATION = createField(DSL.name("enable_static_code_generation"), SQLDataType.BOOLEAN.nullable(false).defaultValue(DSL.field("false", SQLDataType.BOOLEAN)), this, "");

    /**
     * The column <code>public.customer.bulk_email_enabled</code>.
     */
    public final TableField<JooqCustomerRecord, Boolean> BULK_EMAIL_ENABLED = createField(DSL.name("bulk_email_enabled"), SQLDataType.BOOLEAN.defaultValue(DSL.field("false", SQLDataType.BOOLEAN)), this, "");

    /**
     * The column <code>public.customer.superadmin_id</code>.
     */
    public final TableField<JooqCustomerRecord, Long> SUPERADMIN_ID = createField(DSL.name("superadmin_id"), SQLDataType.BIGINT.nullable(false).defaultValue(DSL.field("0", SQLDataType.BIGINT)), this, "");

    /**
     * The column <code>public.customer.is_login_only_invited_users</code>.
     */
    public final TableField<JooqCustomerRecord, Boolean> IS_LOGIN_ONLY_INVITED_USERS = createField(DSL.name("is_login_only_invited_users"), SQLDataType.BOOLEAN.defaultValue(DSL.field("false", SQLDataType.BOOLEAN)), this, "");

    /**
     * The column <code>public.customer.domain_selected</code>.
     */
    public final TableField<JooqCustomerRecord, Boolean> DOMAIN_SELECTED = createField(DSL.name("domain_selected"), SQLDataType.BOOLEAN.nullable(false).defaultValue(DSL.field("false", SQLDataType.BOOLEAN)), this, "");

    /**
     * The column <code>public.customer.is_idp_initiated_slo_enabled</code>.
     */
    public final TableField<JooqCustomerRecord, Boolean> IS_IDP_INITIATED_SLO_ENABLED = createField(DSL.name("is_idp_initiated_slo_enabled"), SQLDataType.BOOLEAN.defaultValue(DSL.field("false", SQLDataType.BOOLEAN)), this, "");

    /**
     * The column <code>public.customer.area_of_interest_description</code>.
     */
    public final TableField<JooqCustomerRecord, String> AREA_OF_INTEREST_DESCRIPTION = createField(DSL.name("area_of_interest_description"), SQLDataType.VARCHAR, this, "");

    /**
     * The column <code>public.customer.preferred_locale</code>.
     */
    public final TableField<JooqCustomerRecord, String> PREFERRED_LOCALE = createField(DSL.name("preferred_locale"), SQLDataType.VARCHAR.defaultValue(DSL.field("'en'::character varying", SQLDataType.VARCHAR)), this, "");

    /**
     * The column <code>public.customer.hosting_domain</code>.
     */
    public final TableField<JooqCustomerRecord, String> HOSTING_DOMAIN = createField(DSL.name("hosting_domain"), SQLDataType.VARCHAR.defaultValue(DSL.field("'lanvirio'::character varying", SQLDataType.VARCHAR)), this, "");

    /**
     * Covers the plain-table and alias cases by passing null for the parameters, since this table
     * takes no table-valued-function arguments.
     */
    private JooqCustomer(Name alias, JooqCustomer aliased) {
        // Delegating here keeps the single call to the superclass constructor in one place.
        this(alias, aliased, null);
    }

    /**
     * This is the only constructor that reaches TableImpl; each other constructor funnels into it.
     */
    private JooqCustomer(Name alias, JooqCustomer aliased, Field<?>[] parameters) {
        // Passes a null schema together with an empty comment and plain table options. The schema
        // is therefore not stored on the instance but answered by getSchema below, which lets
        // aliased and unaliased instances give different answers.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>public.customer</code> table reference
     */
    public JooqCustomer(String alias) {
        // The String form only wraps the text in a Name via DSL.name. The aliased table is always
        // the static CUSTOMER, whichever instance the caller has in hand.
        this(DSL.name(alias), CUSTOMER);
    }

    /**
     * Create an aliased <code>public.customer</code> table reference
     */
    public JooqCustomer(Name alias) {
        // Same as the String constructor, but the caller supplies the Name directly, for example a
        // quoted or qualified one.
        this(alias, CUSTOMER);
    }

    /**
     * Create a <code>public.customer</code> table reference
     */
    public JooqCustomer() {
        // Builds an unaliased reference named "customer". Because aliased is null, aliased() is
        // false and getSchema yields PUBLIC. The column fields are new objects, separate from
        // those on CUSTOMER.
        this(DSL.name("customer"), null);
    }

    /**
     * Overridden because the superclass received no schema at construction time.
     */
    @Override
    public Schema getSchema() {
        // An aliased instance returns null, so SQL refers to it only by its alias rather than as
        // public.<alias>. For example, new JooqCustomer("c") has aliased() true and returns null,
        // while CUSTOMER returns JooqPublic.PUBLIC.
        return aliased() ? null : JooqPublic.PUBLIC;
    }

    /**
     * Overridden only to narrow the generic key type to Long, the Java type of the BIGINT ID
     * column, which is declared identity(true).
     */
    @Override
    public Identity<JooqCustomerRecord, Long> getIdentity() {
        // The cast is unchecked. It holds as long as the identity the superclass finds is on a
        // Long column; changing the ID column type would need this to change too.
        return (Identity<JooqCustomerRecord, Long>) super.getIdentity();
    }

    /**
     * The key is rebuilt on every call rather than cached, so callers should not depend on getting
     * the same object back twice.
     */
    @Override
    public UniqueKey<JooqCustomerRecord> getPrimaryKey() {
        // Names the key pk_customer_id over ID alone, and the trailing true marks it as enforced.
        // The table and field come from the static CUSTOMER, so an alias reports a key on the
        // unaliased table's column.
        return Internal.createUniqueKey(JooqCustomer.CUSTOMER, DSL.name("pk_customer_id"), new TableField[] { JooqCustomer.CUSTOMER.ID }, true);
    }

    /**
     * Lists the keys that jOOQ can use to identify a row apart from the primary key.
     */
    @Override
    public List<UniqueKey<JooqCustomerRecord>> getUniqueKeys() {
        // Returns exactly one key, customer_unique_username over USERNAME, which matches the
        // unique constraint named in the ICustomer entity mapping. The list from Arrays.asList has
        // a fixed size, so callers cannot add to or remove from it.
        return Arrays.<UniqueKey<JooqCustomerRecord>>asList(Internal.createUniqueKey(JooqCustomer.CUSTOMER, DSL.name("customer_unique_username"), new TableField[] { JooqCustomer.CUSTOMER.USERNAME }, true));
    }

    /**
     * Passing this as the aliased table makes the new instance report aliased() true. As a result,
     * its getSchema gives null and SQL refers to it by the alias name.
     */
    @Override
    public JooqCustomer as(String alias) {
        // Aliasing an alias nests them: new JooqCustomer("a").as("b") aliases the "a" instance,
        // not CUSTOMER.
        return new JooqCustomer(DSL.name(alias), this);
    }

    /**
     * This is the Name overload of the alias method, for callers that already hold a Name.
     */
    @Override
    public JooqCustomer as(Name alias) {
        // Behaves the same as the String overload except that the name is not wrapped again.
        return new JooqCustomer(alias, this);
    }

    /**
     * Rename this table
     */
    @Override
    public JooqCustomer rename(String name) {
        // Unlike as(), this passes null for the aliased table, so the result is a plain table
        // under a new name. For example, rename("customer_copy") gives aliased() false, and
        // getSchema then yields PUBLIC, so SQL refers to public.customer_copy.
        return new JooqCustomer(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public JooqCustomer rename(Name name) {
        // This is the Name overload of rename. It has the same null-aliased behaviour, so the
        // renamed table is still qualified with the public schema.
        return new JooqCustomer(name, null);
    }
}
