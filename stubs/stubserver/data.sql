-- Part of the stand-in server for the app's unreachable remote services (stubs/), written for this project.
-- The whole data set of the stand-in server, loaded into an in-memory H2 database at start.
-- Dates are relative to today; traffic, transactions and payments are generated from the master data below.

-- Key strings under which an encrypted Pass is accepted (AES/CBC, key = IV = first 16 bytes, zero-padded).
CREATE TABLE accepted_keys (
    key_string VARCHAR(100) PRIMARY KEY
);

-- rate = units of the currency per 1 GBP; convert an amount: amount * target.rate / source.rate.
CREATE TABLE currencies (
    currency_id INT PRIMARY KEY,
    currency_code VARCHAR(3) NOT NULL,
    currency_symbol VARCHAR(5) NOT NULL,
    rate DECIMAL(12, 6) NOT NULL
);

CREATE TABLE countries (
    country_id INT PRIMARY KEY,
    country_code VARCHAR(2) NOT NULL,
    country_name VARCHAR(60) NOT NULL
);

-- news_region: the host prefix of the agency's news feed (www, au, pl, br, in, sg).
CREATE TABLE agencies (
    agency_id INT PRIMARY KEY,
    agency_name VARCHAR(60) NOT NULL,
    country_id INT NOT NULL,
    news_region VARCHAR(10) NOT NULL
);

CREATE TABLE users (
    user_id INT PRIMARY KEY,
    email VARCHAR(100) NOT NULL UNIQUE,
    password VARCHAR(100) NOT NULL,
    user_name VARCHAR(60) NOT NULL
);

-- One account (affiliate or merchant). primary_traffic_source is set for affiliates only.
CREATE TABLE contacts (
    contact_id INT PRIMARY KEY,
    company_name VARCHAR(100) NOT NULL,
    contact_type VARCHAR(10) NOT NULL,
    agency_id INT NOT NULL,
    aff_agency_id INT NOT NULL,
    country_id INT NOT NULL,
    short_country_name VARCHAR(10) NOT NULL,
    language_id INT NOT NULL,
    lang VARCHAR(5) NOT NULL,
    admin_user_id INT NOT NULL,
    user_name VARCHAR(60) NOT NULL,
    performer BOOLEAN NOT NULL,
    default_page VARCHAR(60) NOT NULL,
    custom_style_sheet VARCHAR(100) NOT NULL,
    account_manager_name VARCHAR(60) NOT NULL,
    account_manager_email VARCHAR(100) NOT NULL,
    account_manager_tel VARCHAR(30) NOT NULL,
    default_currency_id INT NOT NULL,
    primary_traffic_source VARCHAR(40)
);

CREATE TABLE user_contacts (
    user_id INT NOT NULL,
    contact_id INT NOT NULL,
    PRIMARY KEY (user_id, contact_id)
);

CREATE TABLE contact_currencies (
    contact_id INT NOT NULL,
    currency_id INT NOT NULL,
    PRIMARY KEY (contact_id, currency_id)
);

-- A tree: parent_id is NULL for the top sectors. One row per sector and language.
CREATE TABLE sectors (
    sector_id INT NOT NULL,
    lang VARCHAR(5) NOT NULL,
    parent_id INT,
    sector_name VARCHAR(60) NOT NULL,
    PRIMARY KEY (sector_id, lang)
);

-- A merchant's programme. product_type_id: 1 web, 2 app. commission is the display text;
-- commission_rate (share of the sale value, CPA) or commission_fixed (per lead or install) produce the amounts.
CREATE TABLE products (
    product_id INT PRIMARY KEY,
    merchant_id INT NOT NULL,
    campaign_id INT NOT NULL,
    product_name VARCHAR(100) NOT NULL,
    sector_id INT NOT NULL,
    country_id INT NOT NULL,
    currency_id INT NOT NULL,
    product_type_id INT NOT NULL,
    payout_type VARCHAR(10) NOT NULL,
    commission VARCHAR(60) NOT NULL,
    commission_rate DECIMAL(6, 4) NOT NULL,
    commission_fixed DECIMAL(12, 2) NOT NULL,
    cookie_duration VARCHAR(20) NOT NULL,
    product_feed BOOLEAN NOT NULL,
    deep_link BOOLEAN NOT NULL,
    uid_tracking BOOLEAN NOT NULL,
    performer BOOLEAN NOT NULL,
    restricted BOOLEAN NOT NULL,
    description VARCHAR(500) NOT NULL,
    logo_url VARCHAR(200) NOT NULL,
    website_url VARCHAR(200) NOT NULL
);

-- progress: profile completion in percent.
CREATE TABLE affiliate_websites (
    website_id INT PRIMARY KEY,
    affiliate_id INT NOT NULL,
    website_name VARCHAR(100) NOT NULL,
    website_url VARCHAR(200) NOT NULL,
    site_verified BOOLEAN NOT NULL,
    can_apply BOOLEAN NOT NULL,
    progress INT NOT NULL
);

-- status: Live, Waiting, Rejected, Cancelled; no row means "Not Applied".
CREATE TABLE affiliate_programmes (
    affiliate_id INT NOT NULL,
    product_id INT NOT NULL,
    website_id INT NOT NULL,
    status VARCHAR(20) NOT NULL,
    tracking_url VARCHAR(300) NOT NULL,
    join_date DATE NOT NULL,
    PRIMARY KEY (affiliate_id, product_id)
);

-- One row per day, affiliate, product and device type.
CREATE TABLE traffic (
    traffic_date DATE NOT NULL,
    affiliate_id INT NOT NULL,
    merchant_id INT NOT NULL,
    product_id INT NOT NULL,
    device_type VARCHAR(20) NOT NULL,
    country_id INT NOT NULL,
    impressions INT NOT NULL,
    clicks INT NOT NULL,
    unique_visitors INT NOT NULL
);
CREATE INDEX traffic_date_idx ON traffic (traffic_date);

-- Amounts are in currency_id (the product's currency). status: Pending, Validated, Rejected.
-- invoiced: validated and on a self-billing invoice; paid: included in a payment.
CREATE TABLE transactions (
    transaction_id BIGINT PRIMARY KEY,
    affiliate_id INT NOT NULL,
    merchant_id INT NOT NULL,
    product_id INT NOT NULL,
    device_type VARCHAR(20) NOT NULL,
    country_id INT NOT NULL,
    currency_id INT NOT NULL,
    click_time TIMESTAMP NOT NULL,
    transaction_time TIMESTAMP NOT NULL,
    last_updated TIMESTAMP,
    completed_time TIMESTAMP,
    status VARCHAR(10),
    invoiced BOOLEAN DEFAULT FALSE NOT NULL,
    paid BOOLEAN DEFAULT FALSE NOT NULL,
    transaction_value DECIMAL(12, 2) NOT NULL,
    commission DECIMAL(12, 2),
    cost_to_merchant DECIMAL(12, 2),
    uid VARCHAR(60),
    uid2 VARCHAR(60),
    uid3 VARCHAR(60),
    uid4 VARCHAR(60),
    uid5 VARCHAR(60),
    ukey VARCHAR(20),
    voucher_code VARCHAR(20),
    merchant_ref VARCHAR(30),
    referrer VARCHAR(200),
    ex1 VARCHAR(60),
    ex2 VARCHAR(60),
    ex3 VARCHAR(60),
    ex4 VARCHAR(60),
    ex5 VARCHAR(60),
    sr DECIMAL(12, 2),
    vr DECIMAL(12, 2),
    nvr DECIMAL(12, 2)
);
CREATE INDEX transactions_time_idx ON transactions (transaction_time);

-- status: Paid (past) or Scheduled (the next payment run).
CREATE TABLE payments (
    payment_id INT AUTO_INCREMENT PRIMARY KEY,
    affiliate_id INT NOT NULL,
    currency_id INT NOT NULL,
    payment_date DATE NOT NULL,
    amount DECIMAL(12, 2) NOT NULL,
    sbiid VARCHAR(20),
    status VARCHAR(10) NOT NULL
);

-- region: agencies.news_region. image_file: a file name; the feed's description starts with an <img> of it.
CREATE TABLE news_items (
    news_id INT PRIMARY KEY,
    region VARCHAR(10) NOT NULL,
    title VARCHAR(200) NOT NULL,
    link VARCHAR(300) NOT NULL,
    guid VARCHAR(300) NOT NULL,
    pub_date TIMESTAMP NOT NULL,
    creator VARCHAR(60) NOT NULL,
    description VARCHAR(1000) NOT NULL,
    content VARCHAR(4000) NOT NULL,
    image_file VARCHAR(100) NOT NULL
);

CREATE TABLE news_categories (
    news_id INT NOT NULL,
    category VARCHAR(60) NOT NULL,
    PRIMARY KEY (news_id, category)
);

-- created_at: Unix epoch seconds. icon: assignment, trending_up, announcement, warning, info, trending_down, trending_flat.
CREATE TABLE notifications (
    notification_id INT PRIMARY KEY,
    contact_id INT NOT NULL,
    icon VARCHAR(20) NOT NULL,
    title VARCHAR(100) NOT NULL,
    body VARCHAR(1000) NOT NULL,
    created_at BIGINT NOT NULL,
    is_read BOOLEAN NOT NULL
);

CREATE TABLE oauth_clients (
    client_id VARCHAR(60) PRIMARY KEY,
    client_secret VARCHAR(100) NOT NULL
);

CREATE TABLE oauth_tokens (
    access_token VARCHAR(200) PRIMARY KEY,
    refresh_token VARCHAR(200) NOT NULL,
    user_id INT NOT NULL,
    contact_id INT,
    expires_at TIMESTAMP NOT NULL
);

-- Master data

INSERT INTO accepted_keys VALUES
    ('YOUR_ENCRYPTION_KEY'),
    ('ENCRYPTION_KEY_PLACEHOLDER'),
    ('<ENCRYPTION_KEY>'),
    ('ENCRYPTION_KEY'),
    ('PASSWORD_ENCRYPTION_KEY_PLACEHOLDER');

INSERT INTO currencies VALUES
    (1, 'GBP', '£', 1.000000),
    (2, 'EUR', '€', 1.170000),
    (3, 'USD', '$', 1.270000),
    (4, 'AUD', 'A$', 1.930000);

INSERT INTO countries VALUES
    (1, 'GB', 'United Kingdom'),
    (2, 'AU', 'Australia'),
    (3, 'PL', 'Poland'),
    (4, 'IN', 'India'),
    (5, 'SG', 'Singapore'),
    (6, 'BR', 'Brazil'),
    (7, 'DE', 'Germany'),
    (8, 'US', 'United States');

INSERT INTO agencies VALUES
    (1, 'UK', 1, 'www'),
    (12, 'Poland', 3, 'pl'),
    (47, 'Australia', 2, 'au'),
    (95, 'India', 4, 'in'),
    (118, 'South East Asia', 5, 'sg'),
    (142, 'Brazil', 6, 'br');

INSERT INTO users VALUES
    (1, 'demo@example.com', 'demo1234', 'Demo User'),
    (2, 'affiliate@example.com', 'affiliate1234', 'Aussie Affiliate');

INSERT INTO contacts VALUES
    (1001, 'Demo Affiliate Ltd', 'Affiliate', 1, 1, 1, 'UK', 1, 'en', 1, 'Demo User', FALSE, 'Dashboard', '',
        'Alice Morgan', 'alice.morgan@affiliate.example', '+44 20 7946 0101', 1, 'Content'),
    (1002, 'Voucher Hub', 'Affiliate', 1, 1, 1, 'UK', 1, 'en', 11, 'Voucher Hub Admin', FALSE, 'Dashboard', '',
        'Alice Morgan', 'alice.morgan@affiliate.example', '+44 20 7946 0101', 1, 'Voucher'),
    (1003, 'CashBack World', 'Affiliate', 1, 1, 1, 'UK', 1, 'en', 12, 'CashBack World Admin', TRUE, 'Dashboard', '',
        'Alice Morgan', 'alice.morgan@affiliate.example', '+44 20 7946 0101', 1, 'Cashback'),
    (1004, 'AppReach Media', 'Affiliate', 1, 1, 1, 'UK', 1, 'en', 13, 'AppReach Admin', FALSE, 'Dashboard', '',
        'Tom Hughes', 'tom.hughes@affiliate.example', '+44 20 7946 0102', 1, 'Mobile'),
    (1005, 'Compare It', 'Affiliate', 1, 1, 1, 'UK', 1, 'en', 14, 'Compare It Admin', FALSE, 'Dashboard', '',
        'Tom Hughes', 'tom.hughes@affiliate.example', '+44 20 7946 0102', 1, 'Price Comparison'),
    (2001, 'Demo Merchant plc', 'Merchant', 1, 1, 1, 'UK', 1, 'en', 1, 'Demo User', TRUE, 'Dashboard', '',
        'Ben Carter', 'ben.carter@affiliate.example', '+44 20 7946 0201', 1, NULL),
    (2002, 'Fashion Street', 'Merchant', 1, 1, 1, 'UK', 1, 'en', 21, 'Fashion Street Admin', FALSE, 'Dashboard', '',
        'Ben Carter', 'ben.carter@affiliate.example', '+44 20 7946 0201', 1, NULL),
    (2003, 'TravelCo', 'Merchant', 1, 1, 1, 'UK', 1, 'en', 22, 'TravelCo Admin', FALSE, 'Dashboard', '',
        'Ben Carter', 'ben.carter@affiliate.example', '+44 20 7946 0201', 1, NULL),
    (4701, 'Aussie Deals Pty Ltd', 'Affiliate', 47, 47, 2, 'AU', 1, 'en', 2, 'Aussie Affiliate', FALSE, 'Dashboard', '',
        'Chloe Nguyen', 'chloe.nguyen@affiliate.example', '+61 2 5550 1234', 4, 'Cashback'),
    (4702, 'Outback Reviews', 'Affiliate', 47, 47, 2, 'AU', 1, 'en', 31, 'Outback Reviews Admin', FALSE, 'Dashboard', '',
        'Chloe Nguyen', 'chloe.nguyen@affiliate.example', '+61 2 5550 1234', 4, 'Content'),
    (2004, 'Koala Home', 'Merchant', 47, 47, 2, 'AU', 1, 'en', 32, 'Koala Home Admin', FALSE, 'Dashboard', '',
        'Chloe Nguyen', 'chloe.nguyen@affiliate.example', '+61 2 5550 1234', 4, NULL),
    (2005, 'Sydney Sports', 'Merchant', 47, 47, 2, 'AU', 1, 'en', 33, 'Sydney Sports Admin', TRUE, 'Dashboard', '',
        'Chloe Nguyen', 'chloe.nguyen@affiliate.example', '+61 2 5550 1234', 4, NULL);

INSERT INTO user_contacts VALUES
    (1, 1001),
    (1, 2001),
    (2, 4701);

INSERT INTO contact_currencies VALUES
    (1001, 1), (1001, 2), (1001, 3),
    (1002, 1), (1002, 2),
    (1003, 1),
    (1004, 1), (1004, 2),
    (1005, 1), (1005, 3),
    (2001, 1), (2001, 2),
    (2002, 1),
    (2003, 1), (2003, 3),
    (4701, 4), (4701, 3),
    (4702, 4), (4702, 3),
    (2004, 4),
    (2005, 4), (2005, 3);

INSERT INTO sectors VALUES
    (1, 'en', NULL, 'Retail'),
    (2, 'en', NULL, 'Travel'),
    (3, 'en', NULL, 'Technology'),
    (4, 'en', NULL, 'Finance'),
    (11, 'en', 1, 'Fashion'),
    (12, 'en', 1, 'Home & Garden'),
    (13, 'en', 1, 'Sports & Outdoors'),
    (21, 'en', 2, 'Flights'),
    (22, 'en', 2, 'Hotels'),
    (31, 'en', 3, 'Electronics'),
    (32, 'en', 3, 'Mobile Apps'),
    (41, 'en', 4, 'Insurance');

INSERT INTO products VALUES
    (3001, 2001, 501, 'Demo Electronics UK', 31, 1, 1, 1, 'CPA', '8% per sale', 0.0800, 0.00, '30 days',
        TRUE, TRUE, TRUE, TRUE, FALSE, 'Laptops, phones and accessories from Demo Electronics.',
        'https://api.affiliate.example/logos/2001.png', 'https://shop.demo-merchant.example/'),
    (3002, 2001, 502, 'Demo Electronics App', 32, 1, 1, 2, 'CPI', '£1.50 per install', 0.0000, 1.50, '7 days',
        FALSE, FALSE, TRUE, FALSE, FALSE, 'Installs of the Demo Electronics shopping app.',
        'https://api.affiliate.example/logos/2001.png', 'https://app.demo-merchant.example/'),
    (3003, 2001, 503, 'Demo Electronics DE', 31, 7, 2, 1, 'CPA', '6% per sale', 0.0600, 0.00, '30 days',
        TRUE, TRUE, FALSE, FALSE, FALSE, 'The German shop of Demo Electronics.',
        'https://api.affiliate.example/logos/2001.png', 'https://de.demo-merchant.example/'),
    (3004, 2002, 504, 'Fashion Street UK', 11, 1, 1, 1, 'CPA', '10% per sale', 0.1000, 0.00, '45 days',
        TRUE, TRUE, TRUE, TRUE, FALSE, 'Clothing, shoes and accessories for everyone.',
        'https://api.affiliate.example/logos/2002.png', 'https://www.fashion-street.example/'),
    (3005, 2002, 505, 'Fashion Street Newsletter', 11, 1, 1, 1, 'CPL', '£2.00 per sign-up', 0.0000, 2.00, '30 days',
        FALSE, FALSE, TRUE, FALSE, TRUE, 'Newsletter sign-ups with a welcome discount.',
        'https://api.affiliate.example/logos/2002.png', 'https://www.fashion-street.example/news'),
    (3006, 2003, 506, 'TravelCo Flights', 21, 1, 1, 1, 'CPA', '3% per booking', 0.0300, 0.00, '14 days',
        TRUE, TRUE, TRUE, FALSE, FALSE, 'Flights from all UK airports.',
        'https://api.affiliate.example/logos/2003.png', 'https://flights.travelco.example/'),
    (3007, 2003, 507, 'TravelCo Hotels US', 22, 8, 3, 1, 'CPA', '5% per booking', 0.0500, 0.00, '30 days',
        FALSE, TRUE, TRUE, FALSE, FALSE, 'Hotel bookings across the United States.',
        'https://api.affiliate.example/logos/2003.png', 'https://hotels.travelco.example/'),
    (3008, 2004, 508, 'Koala Home AU', 12, 2, 4, 1, 'CPA', '7% per sale', 0.0700, 0.00, '30 days',
        TRUE, TRUE, TRUE, FALSE, FALSE, 'Furniture and homewares delivered Australia-wide.',
        'https://api.affiliate.example/logos/2004.png', 'https://www.koala-home.example/'),
    (3009, 2005, 509, 'Sydney Sports Store', 13, 2, 4, 1, 'CPA', '9% per sale', 0.0900, 0.00, '30 days',
        TRUE, TRUE, TRUE, TRUE, FALSE, 'Sports gear, footwear and fitness equipment.',
        'https://api.affiliate.example/logos/2005.png', 'https://www.sydney-sports.example/'),
    (3010, 2005, 510, 'Sydney Sports US', 13, 8, 3, 1, 'CPA', '6% per sale', 0.0600, 0.00, '30 days',
        FALSE, TRUE, FALSE, FALSE, FALSE, 'The US shop of Sydney Sports.',
        'https://api.affiliate.example/logos/2005.png', 'https://us.sydney-sports.example/');

INSERT INTO affiliate_websites VALUES
    (11, 1001, 'Demo Tech Blog', 'https://blog.demo-affiliate.example/', TRUE, TRUE, 100),
    (12, 1001, 'Demo Travel Guide', 'https://travel.demo-affiliate.example/', TRUE, TRUE, 80),
    (13, 1001, 'Demo Deals (new)', 'https://deals.demo-affiliate.example/', FALSE, FALSE, 40),
    (21, 1002, 'Voucher Hub', 'https://www.voucher-hub.example/', TRUE, TRUE, 100),
    (31, 1003, 'CashBack World', 'https://www.cashback-world.example/', TRUE, TRUE, 100),
    (41, 1004, 'AppReach Network', 'https://www.appreach.example/', TRUE, TRUE, 90),
    (51, 1005, 'Compare It', 'https://www.compare-it.example/', TRUE, TRUE, 100),
    (61, 4701, 'Aussie Deals', 'https://www.aussie-deals.example/', TRUE, TRUE, 100),
    (71, 4702, 'Outback Reviews', 'https://www.outback-reviews.example/', TRUE, TRUE, 70);

INSERT INTO affiliate_programmes (affiliate_id, product_id, website_id, status, join_date, tracking_url)
SELECT a.affiliate_id, a.product_id, a.website_id, a.status, DATEADD('DAY', -a.days_ago, CURRENT_DATE),
       'https://track.affiliate.example/click?AID=' || a.affiliate_id || '&PID=' || a.product_id || '&WID=' || a.website_id
FROM (VALUES
    (1001, 3001, 11, 'Live', 400),
    (1001, 3002, 11, 'Live', 300),
    (1001, 3003, 11, 'Live', 200),
    (1001, 3004, 11, 'Live', 429),
    (1001, 3005, 11, 'Waiting', 5),
    (1001, 3006, 12, 'Live', 350),
    (1001, 3007, 12, 'Rejected', 100),
    (1002, 3001, 21, 'Live', 429),
    (1002, 3004, 21, 'Live', 380),
    (1002, 3006, 21, 'Cancelled', 250),
    (1003, 3001, 31, 'Live', 429),
    (1003, 3002, 31, 'Live', 260),
    (1003, 3005, 31, 'Live', 330),
    (1003, 3006, 31, 'Live', 420),
    (1004, 3002, 41, 'Live', 410),
    (1004, 3003, 41, 'Live', 180),
    (1005, 3001, 51, 'Live', 300),
    (1005, 3007, 51, 'Live', 390),
    (4701, 3008, 61, 'Live', 429),
    (4701, 3009, 61, 'Live', 360),
    (4701, 3010, 61, 'Waiting', 3),
    (4702, 3008, 71, 'Live', 410),
    (4702, 3009, 71, 'Live', 429),
    (4702, 3010, 71, 'Live', 220)
) AS a(affiliate_id, product_id, website_id, status, days_ago);

INSERT INTO news_items VALUES
    (1, 'www', 'Peak season planning for affiliates', 'https://www.news-feed.example/2024/peak-season-planning',
        'https://www.news-feed.example/?p=101', DATEADD('HOUR', 9, CAST(DATEADD('DAY', -1, CURRENT_DATE) AS TIMESTAMP)),
        'Emma Wilson', 'How to get your content ready for the busiest weeks of the year.',
        '<p>Retailers are lining up their offers. Here is how to plan content, vouchers and budgets for peak season.</p>',
        'uk-peak-season.jpg'),
    (2, 'www', 'New mobile app tracking for merchants', 'https://www.news-feed.example/2024/mobile-app-tracking',
        'https://www.news-feed.example/?p=102', DATEADD('HOUR', 14, CAST(DATEADD('DAY', -4, CURRENT_DATE) AS TIMESTAMP)),
        'James Patel', 'App installs and in-app sales can now be tracked end to end.',
        '<p>The new SDK reports installs and in-app sales on the same dashboard as web sales.</p>',
        'uk-app-tracking.jpg'),
    (3, 'www', 'Webinar: growing cashback revenue', 'https://www.news-feed.example/2024/cashback-webinar',
        'https://www.news-feed.example/?p=103', DATEADD('HOUR', 11, CAST(DATEADD('DAY', -12, CURRENT_DATE) AS TIMESTAMP)),
        'Emma Wilson', 'Join our partner team for tips on cashback and loyalty programmes.',
        '<p>Sign up for a one-hour session with case studies from leading cashback sites.</p>',
        'uk-webinar.jpg'),
    (4, 'au', 'Click Frenzy: what affiliates need to know', 'https://au.news-feed.example/2024/click-frenzy',
        'https://au.news-feed.example/?p=201', DATEADD('HOUR', 10, CAST(DATEADD('DAY', -2, CURRENT_DATE) AS TIMESTAMP)),
        'Liam Brown', 'Dates, exclusive offers and creative for the Click Frenzy sale.',
        '<p>Australian merchants are preparing exclusive offers. Check the offer calendar for details.</p>',
        'au-click-frenzy.jpg'),
    (5, 'au', 'New homewares merchants join the network', 'https://au.news-feed.example/2024/new-homewares',
        'https://au.news-feed.example/?p=202', DATEADD('HOUR', 16, CAST(DATEADD('DAY', -9, CURRENT_DATE) AS TIMESTAMP)),
        'Olivia Smith', 'Three homewares brands have launched programmes this month.',
        '<p>Apply now to promote furniture, bedding and kitchenware from our new Australian merchants.</p>',
        'au-homewares.jpg'),
    (6, 'pl', 'Nowi reklamodawcy w sieci', 'http://pl.news-feed.example/2024/nowi-reklamodawcy',
        'http://pl.news-feed.example/?p=301', DATEADD('HOUR', 8, CAST(DATEADD('DAY', -3, CURRENT_DATE) AS TIMESTAMP)),
        'Anna Kowalska', 'Poznaj nowe programy partnerskie w tym miesiącu.',
        '<p>W tym miesiącu do sieci dołączyło pięciu nowych reklamodawców.</p>',
        'pl-nowi.jpg'),
    (7, 'br', 'Black Friday: preparação para afiliados', 'http://br.news-feed.example/2024/black-friday',
        'http://br.news-feed.example/?p=401', DATEADD('HOUR', 13, CAST(DATEADD('DAY', -5, CURRENT_DATE) AS TIMESTAMP)),
        'Lucas Souza', 'Dicas para aproveitar a Black Friday.',
        '<p>Confira as ofertas exclusivas e os materiais de divulgação.</p>',
        'br-black-friday.jpg'),
    (8, 'in', 'Festive season sales update', 'http://in.news-feed.example/2024/festive-sales',
        'http://in.news-feed.example/?p=501', DATEADD('HOUR', 12, CAST(DATEADD('DAY', -6, CURRENT_DATE) AS TIMESTAMP)),
        'Priya Sharma', 'Top performing categories of the festive season.',
        '<p>Electronics and fashion led the festive season sales across the network.</p>',
        'in-festive.jpg'),
    (9, 'sg', 'Regional payments now in SGD', 'http://sg.news-feed.example/2024/sgd-payments',
        'http://sg.news-feed.example/?p=601', DATEADD('HOUR', 15, CAST(DATEADD('DAY', -7, CURRENT_DATE) AS TIMESTAMP)),
        'Wei Ling Tan', 'Affiliates in the region can now be paid in SGD.',
        '<p>Update your payment details to receive payments in Singapore dollars.</p>',
        'sg-payments.jpg');

INSERT INTO news_categories VALUES
    (1, 'Affiliates'), (1, 'Seasonal'),
    (2, 'Merchants'), (2, 'Mobile'),
    (3, 'Events'), (3, 'Affiliates'),
    (4, 'Seasonal'), (4, 'Affiliates'),
    (5, 'Merchants'),
    (6, 'Reklamodawcy'),
    (7, 'Afiliados'), (7, 'Sazonal'),
    (8, 'Merchants'), (8, 'Seasonal'),
    (9, 'Payments');

INSERT INTO notifications (notification_id, contact_id, icon, title, body, created_at, is_read)
SELECT n.notification_id, n.contact_id, n.icon, n.title, n.body,
       CAST(EXTRACT(EPOCH FROM DATEADD('MINUTE', -n.minutes_ago, CURRENT_TIMESTAMP)) AS BIGINT), n.is_read
FROM (VALUES
    (1, 1001, 'trending_up', 'Transactions', 'You had 5 new transactions from Demo Electronics UK today.', 45, FALSE),
    (2, 1001, 'assignment', 'Programmes', 'Your application to Fashion Street Newsletter is waiting for approval.', 1440, FALSE),
    (3, 1001, 'info', 'Payments', 'Your next payment is scheduled for the first of next month.', 4320, TRUE),
    (4, 2001, 'announcement', 'Affiliates', 'A new affiliate joined Demo Electronics DE.', 180, FALSE),
    (5, 2001, 'warning', 'Budget', 'Demo Electronics App has used 80% of its monthly budget.', 2880, TRUE),
    (6, 4701, 'trending_down', 'Traffic', 'Clicks on Koala Home AU dropped by 12% this week.', 300, FALSE),
    (7, 4701, 'trending_flat', 'Transactions', 'Sydney Sports Store sales are steady this week.', 5000, TRUE)
) AS n(notification_id, contact_id, icon, title, body, minutes_ago, is_read);

INSERT INTO oauth_clients VALUES
    ('omg-android', 'stub-client-secret');

-- Generated facts

-- Traffic: every day since the relationship's join date (up to 430 days back) for each live relationship and device.
INSERT INTO traffic (traffic_date, affiliate_id, merchant_id, product_id, device_type, country_id,
                     impressions, clicks, unique_visitors)
SELECT DATEADD('DAY', -g.d, CURRENT_DATE), g.affiliate_id, g.merchant_id, g.product_id, g.device_type, g.country_id,
       g.clicks * (6 + MOD(g.d + g.product_id, 9)) + MOD(g.d * 13 + g.affiliate_id, 40),
       g.clicks,
       g.clicks * (60 + MOD(g.d * 7 + g.product_id, 35)) / 100
FROM (
    SELECT r.x AS d, ap.affiliate_id, p.merchant_id, p.product_id, p.country_id, dv.device_type,
           dv.weight * (2 + MOD(ap.affiliate_id + p.product_id, 5))
               + MOD(r.x * 37 + ap.affiliate_id * 11 + p.product_id * 7 + dv.weight * 3, 23)
               + (430 - r.x) / 50 AS clicks
    FROM affiliate_programmes ap
    JOIN products p ON p.product_id = ap.product_id
    CROSS JOIN SYSTEM_RANGE(0, 429) r
    CROSS JOIN (VALUES ('Desktop', 5), ('Mobile', 4), ('Tablet', 1)) AS dv(device_type, weight)
    WHERE ap.status = 'Live' AND DATEADD('DAY', -r.x, CURRENT_DATE) >= ap.join_date
) g;

-- Transactions: one or two on some of the traffic rows, at a time of that day (before now for today).
INSERT INTO transactions (transaction_id, affiliate_id, merchant_id, product_id, device_type, country_id, currency_id,
                          click_time, transaction_time, transaction_value)
SELECT g.transaction_id, g.affiliate_id, g.merchant_id, g.product_id, g.device_type, g.country_id, g.currency_id,
       g.click_time,
       LEAST(DATEADD('MINUTE', 1 + MOD(g.transaction_id * 13, 55), g.click_time), LOCALTIMESTAMP(0)),
       CASE WHEN g.payout_type = 'CPA'
            THEN 15 + MOD(g.transaction_id * 31, 230) + MOD(g.transaction_id * 17, 100) / 100.0
            ELSE 0 END
FROM (
    SELECT 700000 + ROW_NUMBER() OVER (ORDER BY t.traffic_date, t.affiliate_id, t.product_id, t.device_type, k.x)
               AS transaction_id,
           t.affiliate_id, t.merchant_id, t.product_id, t.device_type, t.country_id, p.currency_id, p.payout_type,
           DATEADD('MINUTE',
                   MOD(t.clicks * 53 + t.impressions * 7 + k.x * 311,
                       CASE WHEN t.traffic_date = CURRENT_DATE
                            THEN GREATEST(DATEDIFF('MINUTE', CAST(CURRENT_DATE AS TIMESTAMP), LOCALTIMESTAMP(0)), 1)
                            ELSE 1380 END),
                   CAST(t.traffic_date AS TIMESTAMP)) AS click_time
    FROM traffic t
    JOIN products p ON p.product_id = t.product_id
    CROSS JOIN SYSTEM_RANGE(1, 2) k
    WHERE MOD(t.clicks * 7 + t.impressions + DATEDIFF('DAY', t.traffic_date, CURRENT_DATE) * 3, 9) = 0
      AND k.x <= 1 + MOD(t.unique_visitors, 2)
) g;

UPDATE transactions SET status = CASE
    WHEN MOD(transaction_id * 7, 10) = 3 THEN 'Rejected'
    WHEN DATEDIFF('DAY', transaction_time, LOCALTIMESTAMP(0)) < 20 THEN 'Pending'
    WHEN DATEDIFF('DAY', transaction_time, LOCALTIMESTAMP(0)) < 45 AND MOD(transaction_id, 3) = 0 THEN 'Pending'
    ELSE 'Validated' END;

UPDATE transactions t SET commission = (
    SELECT CASE WHEN p.payout_type = 'CPA' THEN ROUND(t.transaction_value * p.commission_rate, 2)
                ELSE p.commission_fixed END
    FROM products p WHERE p.product_id = t.product_id);

UPDATE transactions SET
    cost_to_merchant = ROUND(commission * 1.30, 2),
    last_updated = CASE WHEN status = 'Pending' THEN transaction_time
                        ELSE LEAST(DATEADD('DAY', 10 + MOD(transaction_id, 20), transaction_time), LOCALTIMESTAMP(0)) END,
    invoiced = (status = 'Validated' AND transaction_time < DATE_TRUNC('MONTH', LOCALTIMESTAMP(0))),
    paid = (status = 'Validated' AND transaction_time < DATEADD('MONTH', -1, DATE_TRUNC('MONTH', LOCALTIMESTAMP(0)))),
    uid = 'U' || affiliate_id || '-' || MOD(transaction_id * 37, 10000),
    uid2 = CASE WHEN MOD(transaction_id, 3) = 0 THEN 'cmp' || MOD(transaction_id, 7) END,
    uid3 = CASE WHEN MOD(transaction_id, 5) = 0 THEN LOWER(device_type) END,
    uid4 = CASE WHEN MOD(transaction_id, 11) = 0 THEN 'kw-' || MOD(transaction_id, 13) END,
    uid5 = CASE WHEN MOD(transaction_id, 17) = 0 THEN 'test' END,
    ukey = 'K' || LPAD(CAST(MOD(transaction_id * 7919, 1000000) AS VARCHAR), 6, '0'),
    merchant_ref = 'ORD-' || (transaction_id * 3 - 2000000),
    ex1 = CASE MOD(transaction_id, 4) WHEN 0 THEN 'newsletter' WHEN 1 THEN 'homepage' END,
    ex2 = CASE WHEN MOD(transaction_id, 6) = 0 THEN 'banner-300x250' END,
    sr = transaction_value,
    vr = CASE WHEN status = 'Validated' THEN transaction_value ELSE 0 END,
    nvr = CASE WHEN status = 'Validated' THEN 0 ELSE transaction_value END;

UPDATE transactions SET completed_time = CASE WHEN status = 'Pending' THEN NULL ELSE last_updated END;

UPDATE transactions t SET
    voucher_code = CASE
        WHEN (SELECT c.primary_traffic_source FROM contacts c WHERE c.contact_id = t.affiliate_id) = 'Voucher'
            THEN 'SAVE' || (5 * (1 + MOD(t.transaction_id, 3)))
        WHEN MOD(t.transaction_id, 13) = 0 THEN 'WELCOME10' END,
    referrer = (SELECT w.website_url FROM affiliate_programmes ap
                JOIN affiliate_websites w ON w.website_id = ap.website_id
                WHERE ap.affiliate_id = t.affiliate_id AND ap.product_id = t.product_id);

-- Payments: the validated commission of a month is paid on the first day of the month after next;
-- the invoiced, unpaid commission is scheduled for the first day of next month.
INSERT INTO payments (affiliate_id, currency_id, payment_date, amount, status)
SELECT m.affiliate_id, m.currency_id, CAST(DATEADD('MONTH', 2, m.month_start) AS DATE), SUM(m.commission), 'Paid'
FROM (
    SELECT affiliate_id, currency_id, DATE_TRUNC('MONTH', transaction_time) AS month_start, commission
    FROM transactions
    WHERE paid
) m
GROUP BY m.affiliate_id, m.currency_id, m.month_start
ORDER BY m.month_start, m.affiliate_id, m.currency_id;

INSERT INTO payments (affiliate_id, currency_id, payment_date, amount, status)
SELECT affiliate_id, currency_id, CAST(DATEADD('MONTH', 1, DATE_TRUNC('MONTH', CURRENT_DATE)) AS DATE),
       SUM(commission), 'Scheduled'
FROM transactions
WHERE invoiced AND NOT paid
GROUP BY affiliate_id, currency_id
ORDER BY 1, 2;

UPDATE payments SET sbiid = CAST(90000 + payment_id AS VARCHAR) WHERE status = 'Paid';

-- Programmes: more Australian programmes, not yet applied for by 4701 (one restricted), and a second
-- website of 4701's. Added after the generated facts, so they have no traffic or transactions.
INSERT INTO products VALUES
    (3011, 2004, 511, 'Koala Home Outdoor', 12, 2, 4, 1, 'CPA', '5% per sale', 0.0500, 0.00, '30 days',
        FALSE, TRUE, FALSE, FALSE, FALSE, 'Outdoor furniture and barbecues for Australian gardens.',
        'https://api.affiliate.example/logos/2004.png', 'https://outdoor.koala-home.example/'),
    (3012, 2005, 512, 'Sydney Sports Insurance', 41, 2, 4, 1, 'CPL', 'A$4.00 per quote', 0.0000, 4.00, '14 days',
        FALSE, FALSE, TRUE, FALSE, TRUE, 'Cover for sports equipment and sports travel.',
        'https://api.affiliate.example/logos/2005.png', 'https://insurance.sydney-sports.example/'),
    (3013, 2005, 513, 'Sydney Sports Running Club', 13, 2, 4, 1, 'CPL', 'A$2.50 per sign-up', 0.0000, 2.50,
        '30 days', FALSE, TRUE, TRUE, FALSE, FALSE, 'Sign-ups to the free running club with weekly training plans.',
        'https://api.affiliate.example/logos/2005.png', 'https://run.sydney-sports.example/');

INSERT INTO affiliate_websites VALUES
    (62, 4701, 'Aussie Deals Blog', 'https://blog.aussie-deals.example/', TRUE, TRUE, 60);
