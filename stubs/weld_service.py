#!/usr/bin/env python3
"""Stand-in for the plant's web service, so the app can be tried here; not the real service.

Usage: python3 stubs/weld_service.py PORT
Listens on 127.0.0.1:PORT and answers the app's form-encoded POST (MethodName plus the named
parameters) at any path with {"Status": ..., "Data": "<records as a JSON array, in a string>"}.
The records come from machines.csv and checklist.csv beside this file, read on each request.
"""
import csv
import json
import os
import sys
from datetime import datetime
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
FLAGS = ("GasLeakageStatus", "VoltmeterStatus", "AmmeterStatus", "TorchCableStatus",
         "FanStatus", "Param1Status", "Param2Status")


def rows(name):
    with open(os.path.join(HERE, name), newline="", encoding="utf-8") as f:
        return list(csv.DictReader(f))


def day(text):
    return datetime.strptime(text.split()[0], "%m/%d/%Y").date()


def weld_gun_machines(form):
    line = form.get("pStrParentStoreCode", "")
    return [m for m in rows("machines.csv") if line in ("", m["AssyLine"])]


def weld_gun_check_list(form):
    wanted = day(form["pdtDate"])
    records = []
    for record in rows("checklist.csv"):
        if record["StoreCode"] == form.get("pstrStoreCode") and day(record["TrnDate"]) == wanted:
            record.update((flag, record[flag].strip().lower() == "true") for flag in FLAGS)
            records.append(record)
    return records


METHODS = {"GetWeldGunMachines": weld_gun_machines, "GetWeldGunCheckList": weld_gun_check_list}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length", 0))).decode("utf-8")
        form = {k: v[0] for k, v in parse_qs(body, keep_blank_values=True).items()}
        method = METHODS.get(form.get("MethodName"))
        if method is None:
            reply = {"Status": "Failure", "Data": "Unknown method " + str(form.get("MethodName"))}
        else:
            try:
                reply = {"Status": "Success", "Data": json.dumps(method(form))}
            except (KeyError, ValueError) as e:
                reply = {"Status": "Error", "Data": "Bad request: " + str(e)}
        data = json.dumps(reply).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == "__main__":
    if len(sys.argv) != 2:
        sys.exit("usage: weld_service.py PORT")
    HTTPServer(("127.0.0.1", int(sys.argv[1])), Handler).serve_forever()
