#!/usr/bin/env python3
"""Small working replacement of the app's API server (the real one cannot be had here).

Serves the calls that com.veltatec.getfix.all.api.ApiService declares, from data.json beside this
file, on localhost at the port of ApiClient's default base URL (8080; another as the first argument).
Every value is a JSON string; a lookup that finds nothing answers JSON null. Applied vouchers are kept
in memory while it runs. Standard library only.

    python3 stubs/server/api_server.py [port]
"""
import datetime
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
NOT_PICKED_UP = "0000-00-00 00:00:00"
TRANSACTION_KEYS = ("id", "status", "jenis", "biaya", "garansi", "kode_promo", "biayafix",
                    "ket_done", "ket_problem", "ket_cancel")

with open(os.path.join(HERE, "data.json"), encoding="utf-8") as data_file:
    DATA = json.load(data_file)


def find(items, key, value):
    return next((item for item in items if item[key] == value), None)


def pick_up_time(transaction):
    """time_out: when the device was picked up, counted back from today, or the all-zero time."""
    days = transaction["picked_up_days_ago"]
    if days is None:
        return NOT_PICKED_UP
    return (datetime.datetime.now() - datetime.timedelta(days=days)).strftime("%Y-%m-%d %H:%M:%S")


def check_voucher(code):
    today = datetime.date.today().isoformat()
    voucher = find(DATA["vouchers"], "code", code)
    if voucher is None or not voucher["date_start"] <= today <= voucher["date_end"]:
        return {"status": "0", "device": "", "diskon": "0", "max_diskon": "0"}
    return {"status": "1", "device": voucher["device"], "diskon": voucher["diskon"],
            "max_diskon": voucher["max_diskon"]}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        query = {key: values[0] for key, values in parse_qs(url.query).items()}
        path = url.path.strip("/")
        if path.startswith("images/"):
            return self.send_image(os.path.basename(path))
        transaction = find(DATA["transactions"], "id", query.get("code"))
        if path == "versions":
            body = DATA["versions"]
        elif path == "transactions":
            body = transaction and [{key: transaction[key] for key in TRANSACTION_KEYS}]
        elif path == "warranty":
            body = transaction and [{"garansi": transaction["garansi"], "time_out": pick_up_time(transaction)}]
        elif path == "service":
            body = transaction and [{key: transaction[key] for key in ("id", "jenis", "biaya")}]
        elif path == "voucher":
            body = check_voucher(query.get("code"))
        elif path == "promos":
            base = "http://%s/images/" % self.headers["Host"]
            body = [{"id": promo["id"], "nama": promo["nama"], "url_image": base + promo["image"],
                     "date_start": promo["date_start"], "date_end": promo["date_end"]}
                    for promo in DATA["promos"]]
        elif path == "stores":
            body = DATA["stores"]
        else:
            return self.send_error(404)
        self.send_json(body)

    def do_POST(self):
        if urlparse(self.path).path.strip("/") != "voucher/apply":
            return self.send_error(404)
        length = int(self.headers.get("Content-Length", 0))
        form = {key: values[0] for key, values in parse_qs(self.rfile.read(length).decode()).items()}
        transaction = find(DATA["transactions"], "id", form.get("code"))
        if transaction is None:
            return self.send_json(None)
        transaction["kode_promo"] = form["kode_promo"]
        transaction["biayafix"] = form["biayafix"]
        self.send_json({"status": "1", "biayafix": transaction["biayafix"]})

    def send_json(self, body):
        payload = json.dumps(body).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)

    def send_image(self, name):
        path = os.path.join(HERE, name)
        if not name.endswith(".png") or not os.path.isfile(path):
            return self.send_error(404)
        with open(path, "rb") as image:
            payload = image.read()
        self.send_response(200)
        self.send_header("Content-Type", "image/png")
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    ThreadingHTTPServer(("localhost", port), Handler).serve_forever()
